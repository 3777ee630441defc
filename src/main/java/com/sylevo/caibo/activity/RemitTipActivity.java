/*
 * Screen that inflates the remittance instructions layout, sets a back button and a title, and
 * sends no requests, so its three request callbacks do nothing.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;

import com.sylevo.caibo.R;

public class RemitTipActivity extends BaseActivity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remittip);
		setLeftButton(R.drawable.title_btn_back,backClickListener);
		setTitleText("汇款说明");
	}

	@Override
	public void onRequestSuccess(int what, Message msg) {
		
	}

	@Override
	public void onRequestFailed(int what, Message msg, boolean success) {
		
	}

	@Override
	public void onRequestRetry(int what, Message msg) {
		
	}

}
