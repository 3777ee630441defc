/*
 * Shows the withdrawal screen with two tappable rows: one starts a withdrawal and the other opens
 * the withdrawal record list. onCreate sets the layout and title bar, and initViews then looks up
 * both rows and registers the activity as their click listener. A tap on the withdrawal row reads
 * the current account's authentication flag and either opens the bank draw screen or hands off to
 * the inherited promptAction.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;

public class DrawMoneyActivity extends NeedIdentityActivity  implements View.OnClickListener {
	LinearLayout  rechargeLayout;
	LinearLayout rechargeRecordLayout;
	public static String BIND_TYPE="bangdingtype";

	@Override
	public void onRequestSuccess(int ai, Message message) {
		super.onRequestSuccess(ai,message);
	}

	@Override
	public void onRequestFailed(int ai, Message message, boolean flag) {
	}

	@Override
	public void onRequestRetry(int ai, Message message) {
		
	}
	
	public void initViews(){
		
		rechargeLayout=(LinearLayout)findViewById(R.id.drawmoney_linear_intentrecharge);
		rechargeRecordLayout=(LinearLayout)findViewById(R.id.drawmoney_linear_intentrechargejilu);
		
		rechargeLayout.setOnClickListener(this);
		rechargeRecordLayout.setOnClickListener(this);
		
	}
	

	@Override
	public void onClick(View v) {
		//判断是否已经实名认证 
		boolean isAuth= !CaiboApp.getInstance().getCurrentAccount().isAuthentication();
		
		//提款
		if (v.equals(rechargeLayout)) {
			
			// isAuth holds the negation of isAuthentication(), so this branch runs when the
			// account returns true from isAuthentication(); otherwise promptAction gets codes 54
			// and 3.
			if(!isAuth){
				Intent intent = InternetBankDrawActivity.createIntent(this, BIND_TYPE);
				startActivity(intent);
			}else{
				this.promptAction((byte)54, (byte)3);
			}
			
		}
		
		//提款记录
		if (v.equals(rechargeRecordLayout)) {
			Intent intent=new Intent();
			intent.setClass(this, TiKuanJiLuActivity.class);
			startActivity(intent);
		}
		
	}

	@Override
	protected void onCreate(Bundle save) {
		super.onCreate(save);
		setContentView(R.layout.drawmoney);
		setTitle(R.string.accountdrawmoney);
		setLeftButton(R.drawable.title_btn_back, backClickListener);
		setRightButton((byte)2,-1,null); 	
		// initViews must run after setContentView, or findViewById finds no rows and setting their
		// listeners throws.
		initViews();
		
	}

}
