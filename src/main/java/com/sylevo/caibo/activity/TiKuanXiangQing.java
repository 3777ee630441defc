/*
 * Shows one withdrawal record, passed in as a Serializable extra, by filling seven text views from
 * its fields once at creation. createIntent builds the launching Intent with the record stored
 * under EXTRA_TIKUAN, and onCreate reads it back before initViews. initViews dereferences record,
 * so the activity needs that extra. The request callbacks and onClick are empty, and nothing here
 * sends requests.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.response.TiKuanListResponse;

public class TiKuanXiangQing extends BaseActivity implements
		View.OnClickListener {
	TextView timeText;
	TextView moneyText;
	TextView typeText;
	TextView remarkText;
	TextView orderNoText;
	TextView statusText;
	TextView bankText;
	TiKuanListResponse.TiKuanRecord record;
	/**
	 * Bundle key shared by createIntent and onCreate, so the writer and the reader stay in step.
	 */
	public static String EXTRA_TIKUAN = "tikuanxiangqing";

	public static Intent createIntent(Context context,
			TiKuanListResponse.TiKuanRecord record) {
		Intent it = new Intent(context, TiKuanXiangQing.class);
		Bundle b = new Bundle();
		b.putSerializable(EXTRA_TIKUAN, record);
		it.putExtras(b);
		return it;
	}

	public void initTitleBar() {
		this.setTitle(R.string.intentrechargejilu);
		setLeftButton(R.drawable.title_btn_back, backClickListener);
		// The right button is wired to homeClickListener, with its background removed just below.
		setRightButton("首页", homeClickListener);
		titleBar.rightButton
				.setBackgroundDrawable(null);
	}

	public void initViews() {
		timeText = (TextView) findViewById(R.id.tikuantime);
		moneyText = (TextView) findViewById(R.id.tikuanmoney);
		typeText = (TextView) findViewById(R.id.tikuantype);
		remarkText = (TextView) findViewById(R.id.tikuanbeizhu);
		orderNoText = (TextView) findViewById(R.id.tikuandingdanhao);
		statusText = (TextView) findViewById(R.id.tikuanstatue);
		bankText = (TextView) findViewById(R.id.tikuanbank);
		// Every field is set as is, so a null field leaves that view empty. The amount is plain
		// here, not red as it is in the list.
		timeText.setText(record.dealTime);
		moneyText.setText(record.withdrawAmount);
		typeText.setText(record.withdrawType);
		statusText.setText(record.withdrawState);
		remarkText.setText(record.remark);
		orderNoText.setText(record.orderNumber);
		bankText.setText(record.bankName);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tikuanxiangqing);
		// This has to run before initViews, which reads the record's fields; a missing extra
		// leaves getExtras null.
		record = (TiKuanListResponse.TiKuanRecord) getIntent().getExtras()
				.getSerializable(EXTRA_TIKUAN);
		initTitleBar();
		initViews();
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void onRequestSuccess(int type, Message msg) {
	}

	@Override
	public void onRequestRetry(int type, Message msg) {
	}

	@Override
	public void onRequestFailed(int type, Message msg, boolean fail) {
	}
}
