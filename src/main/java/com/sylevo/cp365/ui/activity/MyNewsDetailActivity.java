/*
 * Shows one message's detail, opened through createIntent with a message id and a push flag.
 * onCreate reads the extras and loads the detail when the id is non-empty. The response fills the
 * views and stores mDetail and jumpType. The go button dispatches on jumpType and then finishes.
 * When opened from a push, both back paths first open home tab 4.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.caibodata.MyNewsDetailData;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.valrovo.expert.ui.activity.BallBettingDetailActivity;
import com.valrovo.expert.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyNewsDetailActivity extends BaseActivity {

	@BindView(R.id.icon)
	ImageView icon;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.tv_name)
	TextView mTvName;
	@BindView(R.id.tv_time)
	TextView mTvTime;
	@BindView(R.id.tv_text)
	TextView mTvText;
	private MyNewsDetailData.DataBean mDetail;
	@BindView(R.id.tv_go)
	TextView mTvGo;
	private String messageId;
	private boolean mFromPush;
	private String jumpType;

	/**
	 * The extra keys written here are the ones read back in initComponent.
	 */
	public static Intent createIntent(Context context, String messageId,boolean fromPush) {
		Intent intent = new Intent(context, MyNewsDetailActivity.class);
		Bundle bundle=new Bundle();
		bundle.putString("messageid",messageId);
		bundle.putBoolean("isfrompush",fromPush);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Passes the tab index as the "tab_position" extra.
	 */
	private void openHomeTab(int position) {
		Intent homeIntent= BallHomeTabActivity.newIntent(this);
		homeIntent.putExtra("tab_position",position);
		startActivity(homeIntent);
	}

	private void initComponent() {
		messageId=getIntent().getStringExtra("messageid");
		mFromPush=getIntent().getBooleanExtra("isfrompush",false);
		// With an empty id no request is made and the views keep their layout defaults.
		if(!TextUtils.isEmpty(messageId)){
			loadDetail();
		}
	}

	private void loadDetail() {
		showLoading(getString(R.string.str_please_wait));
		apiService.getMyNewsDetail(getUserName2(),messageId)
				.subscribeOn(Schedulers.io())
				.compose(bindToLifecycle())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<MyNewsDetailData>() {
					@Override
					public void accept(MyNewsDetailData data) {
						dismissLoading();
						// Other codes are ignored without a message; stream errors go to
						// ToastErrorConsumer.
						if("0000".equals(data.getCode())){
							if(data.getData()!=null){
								mDetail= data.getData();
								ImageHelper.loadImage(icon.getContext(), data.getData().getHead(), icon, R.drawable.ic_mynewslist_head, R.drawable.ic_mynewslist_head);
								mTvName.setText(data.getData().getNick_name());
								mTvTitle.setText(data.getData().getTitle());
								mTvText.setText(data.getData().getContent());
								mTvTime.setText(data.getData().getCreate_time());
								jumpType=data.getData().getJump_type();
								// Type "0" hides the go button but keeps its space (INVISIBLE, not
								// GONE).
								if(jumpType.equals("0")){
									mTvGo.setVisibility(View.INVISIBLE);
								}
							}
						}
					}
				}, new ToastErrorConsumer());
	}

	private void handleJump() {
		// Before the detail loads jumpType is null, so tapping go just closes the screen.
		if(TextUtils.isEmpty(jumpType)){
			finish();
		}else {
			switch (jumpType){
				// Types "4" and "7" open home tab 4 when isHomeMineShown is true, otherwise tab 0.
				case "4":
				case "7":
					if(AppUtils.getInstance().isHomeMineShown(this)){
						openHomeTab(4);
					}else {
						openHomeTab(0);
					}
					break;
				case "5":
					if(mDetail!=null && !TextUtils.isEmpty(mDetail.getExpert_code())&&!TextUtils.isEmpty(mDetail.getExpert_name())
							&&!TextUtils.isEmpty(mDetail.getLottery_class_code())){
						// Expert code "0" opens the betting detail with name and lottery class
						// code; "1" does nothing.
						if(mDetail.getExpert_code().equals("0")){
							startActivity(BallBettingDetailActivity.newIntent(this,mDetail.getExpert_name(),"",mDetail.getLottery_class_code()));
						}else if(mDetail.getExpert_code().equals("1")){

						}
					}
					break;
				case "6":
					// Both ball code and play id must be present, though only the play id is
					// passed; type "6" uses mode 1 and type "9" uses mode 2.
					if(mDetail!=null && !TextUtils.isEmpty(mDetail.getBall_code())&&!TextUtils.isEmpty(mDetail.getPlayId())){
						MatchAnalysisActivity.start(MyNewsDetailActivity.this, 1,mDetail.getPlayId());
					}

					break;
				case "8":
					// Opens the jump URL in CustomWebActivity with an empty second argument when
					// the URL is non-empty.
					if (!TextUtils.isEmpty(mDetail.getJump_url())) {
						startActivity(CustomWebActivity
								.buildIntent(this, mDetail.getJump_url(), ""));
					}
					break;
				case "9":
					if(mDetail!=null && !TextUtils.isEmpty(mDetail.getBall_code())&&!TextUtils.isEmpty(mDetail.getPlayId())){
						MatchAnalysisActivity.start(MyNewsDetailActivity.this, 2,mDetail.getPlayId());
					}
					break;
			}
			// Finishes after every non-empty jumpType, including values no case matches.
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// When opened from a push, back first opens home tab 4 before this screen closes.
		if(mFromPush){
			openHomeTab(4);
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mynewsdetail);
		initComponent();
	}

	/**
	 * Both ids reach this method through the debounced listeners set up in the view binding.
	 */
	@OnClick({R.id.iv_back, R.id.tv_go})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				if(mFromPush){
					openHomeTab(4);
				}
				finish();
				break;
			case R.id.tv_go:
				handleJump();
				break;
		}
	}
}
