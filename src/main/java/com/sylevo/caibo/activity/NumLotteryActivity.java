/*
 * Base screen for number-lottery betting: subclasses supply the ball layout, bet building and
 * readiness checks, while this class handles the intent extras, title bar, play-way panel, menu
 * popup, bet list and lifecycle. onCreate reads the extras, then builds the title bar, then binds
 * the shared views, so a subclass's later setContentView call lands inside the bet area. Play-way
 * choices go from WanfaAdapter into selectedWanfa and selectedIndex, then through recordPlayWay to
 * the subclass and to saved settings. confirmBet appends to the shared bet list and either returns
 * it to the caller or opens the next screen. A resumed flag kept by the lifecycle gates shake
 * handling, and a poll task started by a message is stopped on stop and destroy.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.R;
import com.sylevo.protocol.request.ChangePswRequest;
import com.sylevo.core.bean.BetItem;
import com.sylevo.core.ball.BallItem;
import com.sylevo.core.util.CardFormatter;
import com.sylevo.core.util.PollTask;
import com.sylevo.caibo.db.ImgAndText;
import com.sylevo.caibo.request.RequestFactory;
import com.sylevo.caibo.service.RequestSender;
import com.windo.common.callback.TimedCallback;
import com.windo.common.util.CommonUtil;
import com.windo.common.DeviceHelper;
import com.windo.control.ConfirmDialog;
import com.windo.control.CustomHScrollView;
import com.windo.control.FilterCallback;
import com.windo.control.FilterGroup;
import com.windo.control.WanfaItem;
import com.windo.widget.ActionCallback;
import com.windo.widget.MissionPopup;
import com.windo.widget.RandomSetDialog;
import com.windo.widget.ScrollViewExtend;
import com.windo.widget.ShakeListener;
import com.windo.widget.ViewPagerExtend;

import java.util.ArrayList;

/**
 * Abstract, and the onClick required by OnClickListener is not written here, so each subclass
 * provides it. setupTitleBar passes this activity as the title button's handler in chaodan and
 * luck mode.
 */
public abstract class NumLotteryActivity extends BaseActivity
	implements OnClickListener
{

	/**
	 * Intent extra keys read by readIntentExtras; KEY_BALL_LIST carries a serialized bet list that
	 * seeds the bets in chaodan and luck mode.
	 */
	public static String KEY_ISSUE = "issukey";
	public static String KEY_BALL_LIST = "balllist";
	public static String KEY_IS_CHAODAN = "ischaodan";
	public static String KEY_IS_HEMAI = "ishemai";
	public static String KEY_LUCK = "luck";
	public static String KEY_PLAY_WAY = "playway";
	public static String KEY_BET_WAY = "betway";
	public static String KEY_ZOUSHI = "zoushi";
	public static String KEY_IS_FROM_HOME = "isfromhome";
	public static String KEY_LOTTERY_ID = "lotteryid";
	
	/**
	 * Three 1000 ms animators run together on the title arrow: it grows from scale 0 to 1 on both
	 * axes while turning two full rotations (720 degrees). onResume calls it for every code except
	 * 110 and 109.
	 */
	private void playLogoSpin()
	{
		ImageView arrow = titleBar.titleArrow;
		ObjectAnimator.ofFloat(arrow, "scaleX", new float[] { 0.0f, 1.0f }).setDuration(1000L).start();
		ObjectAnimator.ofFloat(arrow, "scaleY", new float[] { 0.0f, 1.0f }).setDuration(1000L).start();
		ObjectAnimator.ofFloat(arrow, "rotation", new float[] { 0.0f, 720.0f }).setDuration(1000L).start();
	}

	/**
	 * Shown when the play way would change while bets exist, or at any time in chaodan or luck
	 * mode. Each call builds a new dialog and overwrites the shared dialog fields.
	 */
	private void showCannotHuntDialog()
	{
		// show() runs before setContentView on the dialog window, so the custom layout replaces
		// the default content and the findViewById calls below search that layout.
		alertDialog = new AlertDialog.Builder(this).show();
		alertDialog.getWindow().setContentView(
				R.layout.control_cannot_huntou_dialog);
		alertDialog.setCanceledOnTouchOutside(false);
		dialogMessage = (TextView) alertDialog.getWindow().findViewById(
				R.id.control_alarmdialog_message);
		dialogOkButton = (Button) alertDialog.getWindow().findViewById(
				R.id.control_alarmdialog_tishi_ok);
		dialogCancelButton = (Button) alertDialog.getWindow().findViewById(
				R.id.control_chuanfadialog_cancel);
		dialogCancelButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// The whole bet list is discarded before the panel opens, so a later play-way
				// change no longer hits the non-empty-bets check. Codes 012, 013, 018, 020 and 019
				// open their panel through the onPanelShown hook; all other codes use the shared
				// slide-down panel.
				getBets().clear();
				if (lotteryCode.equals("012") || lotteryCode.equals("013")
						|| lotteryCode.equals("018") || lotteryCode.equals("020")
						|| lotteryCode.equals("019"))
				{
					onPanelShown();
				} else
				{
					expandWanfaPanel();
				}
				alertDialog.dismiss();
			}
		});
		dialogOkButton.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				alertDialog.dismiss();
			}
		});
	}

	/**
	 * Does nothing when the panel is already open. Both adapters are refreshed so the check marks
	 * match the current selection before the panel slides down.
	 */
	private void expandWanfaPanel()
	{
		if (!wanfaExpanded)
		{
			// Stops any slide animation still running on the panel before the new one is attached.
			wanfaLayout.clearAnimation();
			normalAdapter.notifyDataSetChanged();
			// sumAdapter exists only in type 2, because setupWanfaPanel creates it only when
			// sub-items are given and then sets the type to 2.
			if (getWanfaType() == 2)
				sumAdapter.notifyDataSetChanged();
			wanfaExpanded = true;
			wanfaLayout.setVisibility(View.VISIBLE);
			wanfaWholeLayout.setVisibility(View.VISIBLE);
			slideAnimation = AnimationUtils.loadAnimation(NumLotteryActivity.this, R.anim.wanfa_down);
			// fillAfter keeps the panel at the animation's final position once the slide finishes.
			slideAnimation.setFillAfter(true);
			slideAnimation.setAnimationListener(new AnimationListener()
			{
				public void onAnimationEnd(Animation animation)
				{
				}

				public void onAnimationRepeat(Animation animation)
				{
				}

				public void onAnimationStart(Animation animation)
				{
					animatePrizePulse();
					titleBar.titleArrow.startAnimation(AnimationUtils.loadAnimation(context,R.anim.shuzicai_xiala));
				}
			});
			wanfaLayout.startAnimation(slideAnimation);
		}
	}

	/**
	 * The expanded flag is cleared at once, so repeated calls during the slide do nothing. The
	 * layouts are hidden only in onAnimationEnd, which leaves the panel visible while it slides
	 * up.
	 */
	private void collapseWanfaPanel()
	{
		if (wanfaExpanded)
		{
			wanfaLayout.clearAnimation();
			wanfaExpanded = false;
			slideAnimation = AnimationUtils.loadAnimation(NumLotteryActivity.this, R.anim.wanfa_up);
			slideAnimation.setAnimationListener(new AnimationListener()
			{
				public void onAnimationEnd(Animation animation)
				{
					wanfaLayout.setVisibility(View.GONE);
					wanfaWholeLayout.setVisibility(View.GONE);
				}

				public void onAnimationRepeat(Animation animation)
				{
				}

				public void onAnimationStart(Animation animation)
				{
					titleBar.titleArrow.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shuzicai_shangla));
				}
			});
			wanfaLayout.startAnimation(slideAnimation);
		}
	}

	/**
	 * View holder kept as the tag of a recycled grid cell, so findViewById runs only when the cell
	 * is first inflated.
	 */
	class CheckBoxHolder
	{
		CheckBox checkBox;

		CheckBoxHolder()
		{
		}
	}

	/**
	 * Grid adapter for play-way labels. kind is 1 for the normal grid and 2 for the sum grid, as
	 * setupWanfaPanel passes them. getItem and getItemId return placeholders, and every lookup
	 * goes through the items array by position.
	 */
	class WanfaAdapter extends BaseAdapter
	{
		String[] items = null;
		LayoutInflater inflater;
		int kind = 1;

		public WanfaAdapter(Context context, String[] publicItems, int kind)
		{
			this.inflater = LayoutInflater.from(context);
			this.items = publicItems;
			this.kind = kind;
		}

		public int getCount()
		{
			return this.items.length;
		}

		public Object getItem(int position)
		{
			return null;
		}

		public long getItemId(int position)
		{
			return 0L;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			NumLotteryActivity.CheckBoxHolder holder;
			if (convertView == null)
			{
				// Code 122 uses its own cell layout. Cells are inflated without a parent and
				// reused through the holder tag.
				if (NumLotteryActivity.this.lotteryCode.equals("122"))
					convertView = this.inflater.inflate(R.layout.wanfa_pocker_item, null);
				else
					convertView = this.inflater.inflate(R.layout.wanfa_item, null);
				holder = new NumLotteryActivity.CheckBoxHolder();
				holder.checkBox = ((CheckBox) convertView.findViewById(R.id.wanfa_checkbox));
				convertView.setTag(holder);
			} else
			{
				holder = (NumLotteryActivity.CheckBoxHolder) convertView.getTag();
			}
			holder.checkBox.setText(this.items[position]);

			// In type 1 a cell is checked when its label equals selectedWanfa. In type 2
			// selectedIndex must also equal this adapter's kind. For example, with selection "A"
			// and index 2, an "A" cell is checked in the sum grid but not in the normal grid.
			if (NumLotteryActivity.this.getWanfaType() == 1)
			{
				holder.checkBox.setChecked(this.items[position]
						.equals(NumLotteryActivity.this.getSelectedWanfa()));
			} else
			{
				holder.checkBox.setChecked(this.items[position]
						.equals(NumLotteryActivity.this.getSelectedWanfa())
						&& NumLotteryActivity.this.getSelectedIndex() == this.kind);
			}

			if (holder.checkBox.isChecked())
				NumLotteryActivity.this
						.selectWanfa(this.items[position]);
			// Checked and unchecked text colours differ between code 122 and all other codes.
			if (NumLotteryActivity.this.lotteryCode.equals("122"))
			{
				if (holder.checkBox.isChecked())
					holder.checkBox.setTextColor(NumLotteryActivity.this
							.getResources().getColor(
									R.color.wanfa_pocker_press_bg));
				else
					holder.checkBox.setTextColor(NumLotteryActivity.this
							.getResources().getColor(
									R.color.wanfa_pocker_normal_bg));
			} else
			{
				if (holder.checkBox.isChecked())
				{
					holder.checkBox.setTextColor(Color.WHITE);
				} else
				{
					holder.checkBox.setTextColor(NumLotteryActivity.this
							.getResources().getColor(
									R.color.syxu_kaijianghao));
				}
			}
			// A new listener is attached on every bind, so it always captures the current position
			// even for a recycled cell.
			holder.checkBox
					.setOnClickListener(new OnClickListener()
					{
						public void onClick(View v)
						{

							// The normal grid always records its label through selectWanfa. In
							// type 2 the label and the grid kind are stored together, and only the
							// grid that was tapped is refreshed.
							if (NumLotteryActivity.WanfaAdapter.this.kind == 1)
							{
								NumLotteryActivity.this
										.selectWanfa(NumLotteryActivity.WanfaAdapter.this.items[position]);
								NumLotteryActivity.this.normalAdapter
										.notifyDataSetChanged();

							}

							if (NumLotteryActivity.this.getWanfaType() == 2)
							{
								if (NumLotteryActivity.WanfaAdapter.this.kind == 1)
								{
									NumLotteryActivity.this
											.setSelectedWanfa(NumLotteryActivity.WanfaAdapter.this.items[position], 1);
									NumLotteryActivity.this.normalAdapter
											.notifyDataSetChanged();
								} else
								{
									NumLotteryActivity.this
											.setSelectedWanfa(NumLotteryActivity.WanfaAdapter.this.items[position], 2);
									NumLotteryActivity.this.sumAdapter
											.notifyDataSetChanged();
								}
							}
							// After the selection is stored, the subclass and the saved settings
							// are told about it, the panel closes, and tapCount goes back to zero.
							NumLotteryActivity.this
									.recordPlayWay(
											NumLotteryActivity.WanfaAdapter.this.items[position],
											NumLotteryActivity.WanfaAdapter.this.kind);
							NumLotteryActivity.this.collapseWanfaPanel();
							NumLotteryActivity.this.tapCount = 0;

						}
					});

			return convertView;
		}

	}

	/**
	 * Three title layouts. With a title menu in chaodan or luck mode, the action button is hidden
	 * and the title button calls this activity. With a menu in normal mode, a back button is shown
	 * and the menu popup is built. Without a menu, only a back button is shown and the menu area
	 * is hidden.
	 */
	private void setupTitleBar()
	{
		if (this.hasTitleMenu())
		{
			if (this.isChaodan || this.isLuck)
			{
				titleBar.actionButton.setVisibility(View.GONE);
				this.setTitleButton(R.drawable.chaodanback, this);
			} else
			{
				setLeftButton(R.drawable.title_btn_back, this.backClickListener);
				showMissionPopup();
			}
		} else
		{
			setLeftButton(R.drawable.title_btn_back, this.backClickListener);
			this.titleBar.menuLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The subclass's recordBet runs first, then the label is saved under a preference key chosen
	 * by lottery code. Codes 108 and 002 also save the kind as a string under the same key with
	 * the suffix "1". Any other code saves nothing and instead scrolls the trend strip to its
	 * right end; post delays the scroll until layout has run.
	 */
	private void recordPlayWay(String wanfa, int kind)
	{
		recordBet(wanfa, kind);
		if (lotteryCode.equals("011"))
		{
			SettingsPrefs.putString(this, "happytenlastplayway", wanfa);
		} else if (lotteryCode.equals("006"))
		{
			SettingsPrefs.putString(this, "shishicailastplayway", wanfa);
		} else if (lotteryCode.equals("014"))
		{
			SettingsPrefs.putString(this, "cqshishicailastplayway", wanfa);
		} else if (lotteryCode.equals("107"))
		{
			SettingsPrefs.putString(this, "jx11xuan5lastplayway", wanfa);
		} else if (lotteryCode.equals("119"))
		{
			SettingsPrefs.putString(this, "11xuan5lastplayway", wanfa);
		} else if (lotteryCode.equals("124"))
		{
			SettingsPrefs.putString(this, "sx11xuan5lastplayway", wanfa);
		} else if (lotteryCode.equals("121"))
		{
			SettingsPrefs.putString(this, "gd11xuan5lastplayway", wanfa);
		} else if (lotteryCode.equals("012"))
		{
			SettingsPrefs.putString(this, "kuaisanlastplayway", wanfa);
		} else if (lotteryCode.equals("013"))
		{
			SettingsPrefs.putString(this, "jskuaisanlastplayway", wanfa);
		} else if (lotteryCode.equals("018"))
		{
			SettingsPrefs.putString(this, "jlkuaisanlastplayway", wanfa);
		} else if (lotteryCode.equals("020"))
		{
			SettingsPrefs.putString(this, "ahkuaisanlastplayway", wanfa);
		} else if (lotteryCode.equals("019"))
		{
			SettingsPrefs.putString(this, "hbkuaisanlastplayway", wanfa);
		} else if (lotteryCode.equals("122"))
		{
			SettingsPrefs.putString(this, "happypockerlastplayway", wanfa);
		} else if (lotteryCode.equals("108"))
		{
			SettingsPrefs.putString(this, "pailiesanlastplayway", wanfa);
			SettingsPrefs.putString(this, "pailiesanlastplayway1", String.valueOf(kind));
		} else if (lotteryCode.equals("002"))
		{
			SettingsPrefs.putString(this, "fucai3dlastplayway", wanfa);
			SettingsPrefs.putString(this, "fucai3dlastplayway1", String.valueOf(kind));
		} else
		{
			horizontalScroll.post(new Runnable()
			{
				public void run()
				{
					NumLotteryActivity.this.horizontalScroll.fullScroll(View.FOCUS_RIGHT);
				}
			});
		}
	}

	/**
	 * Multiplies by the display density and truncates. For example, 260 dp at density 2.0 gives
	 * 520 and at 1.5 gives 390. The result is also left in scaledValue.
	 */
	private Integer dpToPx(int dp)
	{
		this.scaledValue = new Float(dp * displayMetrics.density);
		return Integer.valueOf(this.scaledValue.intValue());
	}

	/**
	 * Dispatches on the exact title text of the chosen menu entry, so the titles must match the
	 * LABEL_ fields and the mission-toggle strings.
	 */
	private void handleMenuItem(String itemTitle)
	{
		if (itemTitle.equals(LABEL_TREND))
		{
			MobclickAgent.onEvent(context, "event_goucai_zoushitu_caizhong",
					getLotteryName(lotteryCode));
			// For 001 and 113, opening the mission view while the strip is not yet scrolled right
			// sends message 5, which scrolls right and then calls onShowMission. When the strip is
			// already right, onShowMission is called directly. Codes that are not listed only log
			// the analytics event.
			if ((lotteryCode.equals("001")) || (lotteryCode.equals("113")))
			{
				if (missionHead.getVisibility() == View.GONE)
				{
					missionHead.setVisibility(View.VISIBLE);
					missionViewPager.setVisibility(View.VISIBLE);
					if (!scrolledRight)
						scrollHandler.sendEmptyMessage(5);
					else
						onShowMission();
				} else
				{
					onHideMission();
				}
			} else if ((lotteryCode.equals("119"))
					|| (lotteryCode.equals("121"))
					|| (lotteryCode.equals("107"))
					|| (lotteryCode.equals("124")))
			{
				if (missionHead.getVisibility() == View.GONE)
				{
					missionHead.setVisibility(View.VISIBLE);
					missionViewPager.setVisibility(View.VISIBLE);
					onShowMission();
				} else
				{
					onHideMission();
				}
			} else if (lotteryCode.equals("011"))
			{
				if (missionHead.getVisibility() == View.GONE)
				{
					missionHead.setVisibility(View.VISIBLE);
					missionViewPager.setVisibility(View.VISIBLE);
					onShowMission();
				} else
				{
					onHideMission();
				}
			} else if ((lotteryCode.equals("012"))
					|| (lotteryCode.equals("013"))
					|| (lotteryCode.equals("018"))
					|| (lotteryCode.equals("020"))
					|| (lotteryCode.equals("019")))
			{
				if (missionHead.getVisibility() == View.GONE)
				{
					missionHead.setVisibility(View.VISIBLE);
					missionViewPager.setVisibility(View.VISIBLE);
					onShowMission();
				} else
				{
					onHideMission();
				}
			} else if (lotteryCode.equals("108"))
			{
				if (missionHead.getVisibility() == View.GONE)
				{
					missionHead.setVisibility(View.VISIBLE);
					missionViewPager.setVisibility(View.VISIBLE);
					onShowMission();
				} else
				{
					onHideMission();
				}
			} else if (lotteryCode.equals("002"))
			{
				if (missionHead.getVisibility() == View.GONE)
				{
					missionHead.setVisibility(View.VISIBLE);
					missionViewPager.setVisibility(View.VISIBLE);
					onShowMission();
				} else
				{
					onHideMission();
				}
			} else if (lotteryCode.equals("011"))
			{
				if (missionHead.getVisibility() == View.GONE)
				{
					missionHead.setVisibility(View.VISIBLE);
					missionViewPager.setVisibility(View.VISIBLE);
					onShowMission();
				} else
				{
					onHideMission();
				}
			}
		} else
		{
			if (itemTitle.equals(LABEL_HISTORY))
			{
				MobclickAgent.onEvent(context, "event_goucai_lishikaijiang_caizhong",
						getLotteryName(lotteryCode));
				openHistory(lotteryCode);
			} else if (itemTitle.equals(LABEL_PLAY_SELECT))
			{
				MobclickAgent.onEvent(context, "event_goucai_wanfaxuanze_caizhong",
						getLotteryName(lotteryCode));
				// A non-empty bet list blocks any play-way change and shows the dialog instead.
				if ((getBets().size() > 0))
				{
					showCannotHuntDialog();
				} else if ((lotteryCode.equals("012"))
						|| (lotteryCode.equals("013"))
						|| (lotteryCode.equals("018"))
						|| (lotteryCode.equals("020"))
						|| (lotteryCode.equals("019")))
				{
					// These five codes toggle their own panel through the onPanelShown and
					// onPanelHidden hooks, based on the shared expanded flag.
					if (wanfaExpanded == true)
					{
						onPanelHidden();
					} else
					{
						onPanelShown();
					}
				} else if (!wanfaExpanded)
					expandWanfaPanel();
				else
					collapseWanfaPanel();
			} else if (itemTitle.equals(LABEL_RANDOM_SET))
			{
				MobclickAgent.onEvent(context, "event_goucai_jixuanshezhi_caizhong",
						getLotteryName(lotteryCode));
				// The random-set dialog is centred and sized to 72% of the
				// screen height and 82% of its width. For example, a 1920×1080 screen gives
				// 1382×885. Only codes "001" and "113" get the dialog.
				if (lotteryCode.equals("001"))
				{
					RandomSetDialog dialog = new RandomSetDialog(
							this, R.style.selfservice_dialog, randomCallback,
							6, 16, 1, 16, redRandom, blueRandom);
					Window window = dialog.getWindow();
					window.setGravity(Gravity.CENTER);
					Display display = getWindowManager()
							.getDefaultDisplay();
					WindowManager.LayoutParams params = dialog
							.getWindow().getAttributes();
					params.height = ((int) (0.72D * display
							.getHeight()));
					params.width = ((int) (0.82D * display
							.getWidth()));
					window.setAttributes(params);
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
				} else if (lotteryCode.equals("113"))
				{
					RandomSetDialog dialog = new RandomSetDialog(
							this, R.style.selfservice_dialog, randomCallback,
							5, 16, 2, 12, redRandom, blueRandom);
					Window window = dialog.getWindow();
					window.setGravity(Gravity.CENTER);
					Display display = getWindowManager()
							.getDefaultDisplay();
					WindowManager.LayoutParams params = dialog
							.getWindow().getAttributes();
					params.height = ((int) (0.72D * display
							.getHeight()));
					params.width = ((int) (0.82D * display
							.getWidth()));
					window.setAttributes(params);
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
				}
			} else if (itemTitle.equals(LABEL_PLAY_INFO))
			{
			} else if (itemTitle.equals("显示遗漏"))
			{
				missionLabel = "隐藏遗漏";
				SettingsPrefs.putString(this.context, "key_showmission",
						missionLabel);
				SettingsPrefs.putBoolean(this.context, "key_is_showmission", true);
				refreshMission();
				showMissionPopup();
			} else if (itemTitle.equals("隐藏遗漏"))
			{
				MobclickAgent.onEvent(context, "event_goucai_yincangyilou_caizhong",
						getLotteryName(lotteryCode));
				missionLabel = "显示遗漏";
				SettingsPrefs.putString(this.context, "key_showmission",
						missionLabel);
				SettingsPrefs.putBoolean(this.context, "key_is_showmission", false);
				refreshMission();
				showMissionPopup();
			}
		}
	}

	/**
	 * Must run before setupTitleBar, because the chaodan and luck flags decide the title layout.
	 * lotteryCode is replaced only by a non-empty extra and otherwise keeps its earlier value.
	 */
	private void readIntentExtras()
	{
		String issue = "";
		if (getIntent().getExtras() != null)
		{
			this.isChaodan = getIntent().getExtras().getBoolean(KEY_IS_CHAODAN);
			this.isHemai = getIntent().getExtras().getBoolean(KEY_IS_HEMAI);
			this.isLuck = getIntent().getExtras().getBoolean(KEY_LUCK);
			this.isZoushi = getIntent().getExtras().getBoolean(KEY_ZOUSHI);
			this.isFromHome = getIntent().getExtras().getBoolean(KEY_IS_FROM_HOME, false);
			issue = getIntent().getExtras().getString(KEY_ISSUE);
			String lotteryId = getIntent().getExtras().getString(KEY_LOTTERY_ID);
			if (!CommonUtil.isEmpty(lotteryId))
				this.lotteryCode = lotteryId;
		}
		// The flags checked here and below default to false and are set only from extras, so
		// getExtras() cannot be null inside these branches.
		if (this.isChaodan || this.isLuck)
		{
			this.playWay = getIntent().getExtras().getString(KEY_PLAY_WAY);
			this.betWay = getIntent().getExtras().getString(KEY_BET_WAY);
		}
		// Dashes are removed from the issue, for example "12-345" becomes "12345", because
		// showLastDraw parses issueNo as an integer.
		if (!TextUtils.isEmpty(issue))
			this.issueNo = issue.replaceAll("-", "");
		if (this.isChaodan || this.isLuck)
			setBets((ArrayList) getIntent().getExtras().getSerializable(KEY_BALL_LIST));
		// Runs after the chaodan and luck seeding, so when both apply the "beans" list replaces
		// the ball list.
		if (this.isFromHome)
			setBets((ArrayList) getIntent().getExtras().getSerializable("beans"));
	}

	/**
	 * The resumed flag is written by the lifecycle methods and by setShakeEnabled. Shakes are
	 * acted on only while it is true.
	 */
	private void setResumed(boolean resumed)
	{
		this.resumed = resumed;
	}

	private boolean isActivityResumed()
	{
		return this.resumed;
	}

	/**
	 * Empty default; handleMenuItem and scroll message 5 call it when the mission view is opened.
	 */
	protected void onShowMission()
	{
	}

	public void onHideMission()
	{
	}

	/**
	 * buildMenuItems reads menuTitles and menuIcons right after this call, so an implementation
	 * must leave both lists non-null and of equal length.
	 */
	public abstract void prepareMenuItems();

	/**
	 * Called by confirmBet for every code except 122; the returned item is appended to the bet
	 * list as is.
	 */
	protected abstract BetItem buildBetItem();

	/**
	 * updateBetSummary passes this as betReady, which switches the confirm text to the random-pick
	 * state.
	 */
	protected abstract boolean isBetReady();

	protected abstract String getLotteryTitle();

	/**
	 * 录入完成,可以点击选好了
	 */
	protected abstract boolean isSelectionComplete();

	public void refreshMission()
	{
	}

	/**
	 * Builds n balls numbered 1 to n; for example, n = 3 gives 1, 2 and 3. start and id are passed
	 * unchanged to every ball, and the display text comes from toDisplayNumber.
	 */
	public ArrayList<BallItem> createBallItems(int n, int start, int id)
	{
		ArrayList<BallItem> lists = new ArrayList<BallItem>();
		for (int i = 0; i < n; ++i)
		{
			int number = i + 1;
			lists.add(new BallItem(number, CommonUtil.toDisplayNumber(number),
					start, id));
		}
		return lists;
	}

	/**
	 * Returns exactly one item per entry, in order. Pipe-separated fields map by count: 2 gives
	 * issue and number; 3 gives issue, headline and number; 4 adds balls; 5 adds subtitle and note
	 * instead. For example, "A|B|C" gives issue A, headline B and number C. Other counts store the
	 * whole entry as the issue, and an entry without a pipe yields an item with empty fields.
	 */
	public ArrayList<LotteryItem> parseLotteryItems(String[] entries)
	{
		ArrayList<NumLotteryActivity.LotteryItem> items = new ArrayList<NumLotteryActivity.LotteryItem>();
		for (int i = 0; i < entries.length; i++)
		{
			NumLotteryActivity.LotteryItem item = new NumLotteryActivity.LotteryItem();
			if (entries[i].indexOf("|") != -1)
			{
				String[] fields = entries[i].split("\\|");
				if (fields.length == 2)
				{
					item.setIssue(fields[0]);
					item.setNumber(fields[1]);
				} else if (fields.length == 3)
				{
					item.setIssue(fields[0]);
					item.setHeadline(fields[1]);
					item.setNumber(fields[2]);
				} else if (fields.length == 4)
				{
					item.setIssue(fields[0]);
					item.setHeadline(fields[1]);
					item.setNumber(fields[2]);
					item.balls = fields[3];
				} else if (fields.length == 5)
				{
					item.setIssue(fields[0]);
					item.setHeadline(fields[1]);
					item.setNumber(fields[2]);
					item.setSubtitle(fields[3]);
					item.setNote(fields[4]);
				} else
				{
					item.setIssue(entries[i]);
				}
			}
			items.add(item);
		}
		return items;
	}

	/**
	 * Sends the request only for the listed codes; any other code sends nothing.
	 */
	public void sendTrendRequest(int issueCount, int playKind)
	{
		if ((this.lotteryCode.equals("001"))
				|| (this.lotteryCode.equals("113"))
				|| (this.lotteryCode.equals("122"))
				|| (this.lotteryCode.equals("014"))
				|| (this.lotteryCode.equals("006"))
				|| (this.lotteryCode.equals("108"))
				|| (this.lotteryCode.equals("002"))
				|| (this.lotteryCode.equals("011"))
				|| (this.lotteryCode.equals("107"))
				|| (this.lotteryCode.equals("119"))
				|| (this.lotteryCode.equals("124"))
				|| (this.lotteryCode.equals("121"))
				|| (this.lotteryCode.equals("012"))
				|| (this.lotteryCode.equals("013"))
				|| (this.lotteryCode.equals("018"))
				|| (this.lotteryCode.equals("020"))
				|| (this.lotteryCode.equals("019")))
			RequestSender.getInstance().sendCommand(
					RequestFactory.createRequest(getCallback(), getUserId2(), this.lotteryCode,
							issueCount, playKind));
	}

	/**
	 * Widens the layout to the full screen width, stores the scroll view and installs the snap
	 * listener. The cast assumes the layout sits in a LinearLayout. A null layout changes nothing,
	 * including horizontalScroll.
	 */
	public void setupScrollView(LinearLayout layout, CustomHScrollView scrollView)
	{
		if (layout != null){
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
			layoutParams.width = this.getWindowManager().getDefaultDisplay().getWidth(); 
			layout.setLayoutParams(layoutParams);
			this.horizontalScroll = scrollView;
			scrollView.setOnTouchListener(this.hscrollTouchListener);
		}
	}

	/**
	 * Both the label and the stopTime field are updated only when the view is non-null.
	 */
	public void setStopTime(TextView stopTimeText, String stopTime)
	{
		if (stopTimeText != null)
		{
			stopTimeText.setText(htmlHelper.parse(htmlHelper.font("#838383",getFontSize(12), "截止时间    " + htmlHelper.font("#838383",getFontSize(12), stopTime))));
			this.stopTime = stopTime;
		}
	}

	protected abstract void recordBet(String wanfa, int kind);

	/**
	 * Sends two requests, or three when withCurrentIssue is true, in this order through
	 * requestManager. The second uses the same builder as pollCallback, with a byte argument of 20
	 * where the poll uses 5.
	 */
	public void loadHistory(String lotteryId, boolean withCurrentIssue)
	{
		this.requestManager.send(this.getCallback(), ChangePswRequest.buildQuery(this.getUserId2(), this
						.getSessionId(), lotteryId));
		this.requestManager.send(this.getCallback(), ChangePswRequest.buildRequest(this.getUserId2(), this
						.getSessionId(), lotteryId, (byte) 20));
		if (withCurrentIssue)
			this.requestManager.send(this.getCallback(), ChangePswRequest.buildDefaultRequest(this.getUserId2(), this
							.getSessionId(), lotteryId));
	}

	/**
	 * Closes whichever play-way panel is in use before updating the confirm text.
	 */
	public void updateConfirmButton(boolean hasAmount, boolean betReady)
	{
		if ((this.lotteryCode.equals("013")) || (this.lotteryCode.equals("012"))
				|| (this.lotteryCode.equals("018"))
				|| (this.lotteryCode.equals("020"))
				|| (this.lotteryCode.equals("019")))
			onPanelHidden();
		else
			collapseWanfaPanel();
		// When a bet is ready the text switches to the random-pick label and stays enabled.
		// Otherwise luckyPicked follows hasAmount, and the enabled state and colour follow
		// isSelectionComplete.
		if (betReady)
		{
			this.confirmText.setText("机选");
			this.confirmText.setEnabled(true);
			this.luckyPicked = true;
			this.confirmText.setTextColor(getResources().getColor(R.color.white));
		} else
		{
			this.luckyPicked = hasAmount;
			this.confirmText.setText("选好了");
			this.confirmText.setEnabled(isSelectionComplete());
			if (!isSelectionComplete()) {
				this.confirmText.setEnabled(false);
				this.confirmText.setTextColor(getResources().getColor(R.color.shuzicai_unxuanhaole));
			} else {
				this.confirmText.setEnabled(true);
				this.confirmText.setTextColor(getResources().getColor(R.color.white));
			}
		}
	}

	/**
	 * Refills the shared lists in place, keeping title and icon at the same index. The order is
	 * trend, history, play select, random set, mission toggle, play info, where the first, third,
	 * fourth and fifth entries are conditional. For example, buildMenu(false, true, false) for
	 * code 001 gives history, play select, mission toggle and play info. Codes 109, 110 and 003
	 * never get the mission toggle.
	 */
	public void buildMenu(boolean withTrend, boolean withWanfa, boolean withRandom)
	{
		if (menuTitles == null)
			menuTitles = new ArrayList<String>();
		else
			menuTitles.clear();
		if (menuIcons == null)
			menuIcons = new ArrayList<Integer>();
		else
			menuIcons.clear();

		if (withTrend)
		{
			menuTitles.add(LABEL_TREND);
			menuIcons.add(Integer.valueOf(R.drawable.icon_chartings));
		}
		menuTitles.add(LABEL_HISTORY);
		menuIcons.add(Integer.valueOf(R.drawable.icon_lotteryhistorys));
		if (withWanfa)
		{
			menuTitles.add(LABEL_PLAY_SELECT);
			menuIcons.add(Integer.valueOf(R.drawable.icon_playwaysets));
		}
		if (withRandom)
		{
			menuTitles.add(LABEL_RANDOM_SET);
			menuIcons.add(Integer.valueOf(R.drawable.icon_randomsets));
		}
		if ((!this.lotteryCode.equals("109"))
				&& (!this.lotteryCode.equals("110"))
				&& (!this.lotteryCode.equals("003")))
		{
			menuTitles.add(missionLabel);
			menuIcons
					.add(Integer.valueOf(R.drawable.icon_pop_mission_mbps));
		}
		menuTitles.add(LABEL_PLAY_INFO);
		menuIcons.add(Integer.valueOf(R.drawable.icon_playwayinfos));
	}

	/**
	 * Looks up views from the current layout, so it must run after the subclass has set its
	 * content. Sub-items select type 2 with both grids shown. Without them the type is 1, the sum
	 * rows are hidden, and fewer than three labels are laid out in two columns with 30 px spacing.
	 * The panel starts hidden.
	 */
	protected void setupWanfaPanel(String[] publicItems, String[] subItems)
	{
		wanfaWholeLayout = ((LinearLayout) this.findViewById(R.id.wanfa_whole_lin));
		wanfaLayout = ((LinearLayout) this.findViewById(R.id.wanfa_lin));
		wanfaRow = ((LinearLayout) this.findViewById(R.id.wanfa_row));
		wanfaRow1 = ((LinearLayout) this.findViewById(R.id.wanfa_row1));
		wanfaRow2 = ((LinearLayout) this.findViewById(R.id.wanfa_row2));
		normalGrid = ((GridView) this.findViewById(R.id.wanfa_putong_grid));
		sumGrid = ((GridView) this.findViewById(R.id.wanfa_hezhi_grid));

		wanfaBottom = ((LinearLayout) this.findViewById(R.id.wanfa_dilan));

		normalAdapter = new NumLotteryActivity.WanfaAdapter(this, publicItems, 1);
		normalGrid.setAdapter(normalAdapter);
		wanfaLayout.setVisibility(View.GONE);
		wanfaRow.setVisibility(View.VISIBLE);
		normalGrid.setVisibility(View.VISIBLE);

		if (subItems != null)
		{
			sumAdapter = new NumLotteryActivity.WanfaAdapter(this, subItems, 2);
			sumGrid.setAdapter(sumAdapter);
			wanfaRow1.setVisibility(View.VISIBLE);
			wanfaRow2.setVisibility(View.VISIBLE);
			sumGrid.setVisibility(View.VISIBLE);
			setWanfaType(2);
		} else
		{
			wanfaRow1.setVisibility(View.GONE);
			wanfaRow2.setVisibility(View.GONE);
			sumGrid.setVisibility(View.GONE);
			if (publicItems.length < 3)
			{
				this.normalGrid.setNumColumns(2);
				this.normalGrid.setHorizontalSpacing(30);
			}
			setWanfaType(1);
		}
		// Taps on the panel background or the full-screen backdrop close the panel.
		this.wanfaLayout.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				NumLotteryActivity.this.collapseWanfaPanel();
			}
		});
		this.wanfaWholeLayout.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				NumLotteryActivity.this.collapseWanfaPanel();
			}
		});
		// Code 122 gets its own background and a fixed 260 dp height, converted through dpToPx,
		// and its bottom bar is hidden.
		if (this.lotteryCode.equals("122"))
		{
			wanfaLayout.setBackgroundResource(R.drawable.pocker_bg);
			wanfaLayout.getLayoutParams().height = dpToPx(260);
			wanfaBottom.setVisibility(View.GONE);
		} else
		{
			wanfaLayout.setBackgroundResource(R.color.wanfa_bg);
		}
	}

	public void scrollToLatest()
	{
		if (this.horizontalScroll != null)
		{
			// post defers the scroll until after layout so the strip has its full width when it
			// scrolls right.
			this.horizontalScroll.post(new Runnable()
			{
				public void run()
				{
					NumLotteryActivity.this.horizontalScroll.fullScroll(View.FOCUS_RIGHT);
				}
			});
			// Calling isAutoExpandEnabled here also advances its counter. The left-then-right demo
			// scroll, 1 s left and then 1.5 s back right, therefore only runs while the method
			// still returns false.
			if (isAutoExpandEnabled()) return;
			new Handler().postDelayed(new Runnable()
			{
				public void run()
				{
					NumLotteryActivity.this.horizontalScroll.fullScroll(View.FOCUS_LEFT);
				}
			}, 1000L);
			new Handler().postDelayed(new Runnable()
			{
				public void run()
				{
					NumLotteryActivity.this.horizontalScroll.fullScroll(View.FOCUS_RIGHT);
				}
			}, 1500L);
		}
	}

	/**
	 * Counts calls through the saved value. A stored -1 becomes 1 and a stored 1 becomes 2, both
	 * returning false. A stored 2, or any other value, returns true without writing. So from a
	 * stored -1, the first two calls return false and later calls return true.
	 */
	public boolean isAutoExpandEnabled()
	{

		boolean enable = false;
		int storedValue = SettingsPrefs.getInt2(this, "wangqizhankai");
		if (storedValue == -1)
		{
			SettingsPrefs.putInt(this, "wangqizhankai", 1);
		} else if (storedValue == 1)
		{
			SettingsPrefs.putInt(this, "wangqizhankai", 2);
		} else if (storedValue == 2)
		{
			enable = true;
		} else
		{
			enable = true;
		}
		return enable;
	}

	/**
	 * The popup height is 150 dp in pixels, for example 300 at density 2.0. Each menu action first
	 * closes the play-way panel in use, then handles the chosen title passed as args[0]. A new
	 * popup is built on every call.
	 */
	protected void showMissionPopup()
	{
		int height = (int) (150.0F * this.displayMetrics.density);
		this.missionPopup = new MissionPopup(this, buildMenuItems(),
				height, new ActionCallback()
				{
					public void onAction(Object[] args)
					{

						if (lotteryCode.equals("013")
								|| (lotteryCode.equals("012"))
								|| (lotteryCode.equals("018"))
								|| (lotteryCode.equals("020"))
								|| (lotteryCode.equals("019")))
							onPanelHidden();
						else
							collapseWanfaPanel();

						handleMenuItem((String) args[0]);
					}
				});
		titleBar.moreButton.setVisibility(View.GONE);
	}

	/**
	 * Pairs icons and titles by index after prepareMenuItems has refilled them.
	 */
	public ArrayList<ImgAndText> buildMenuItems()
	{
		prepareMenuItems();
		ArrayList<ImgAndText> items = new ArrayList<ImgAndText>();
		for (int i = 0; i < menuTitles.size(); ++i)
		{
			items.add(new ImgAndText(menuIcons.get(i),menuTitles.get(i)));
		}
		return items;
	}

	/**
	 * Calling it twice is harmless; nulling the field lets startPollHandler create a fresh task
	 * later.
	 */
	protected void stopPoll()
	{
		if (pollTask != null)
		{
			pollTask.stop();
			pollTask = null;
		}
	}

	/**
	 * Hook used only for code 122 by confirmBet; the default null adds no bets.
	 */
	protected ArrayList<BetItem> getExtraBets()
	{
		return null;
	}

	protected void confirmBet()
	{
		// At 50 or more bets, the current selection is not added at all. Confirming (result 0)
		// still moves on as below: to the next screen, or back to the caller with the bets.
		if (getBets().size() >= 50)
		{
			ConfirmDialog dialog = new ConfirmDialog(this,new FilterCallback(){
						public boolean onCallback(int result, Object[] args){
							if (result == 0)
							{
								if ((isChaodan) || (isLuck))
								{
									startActivity(buildLaunchIntent(isDirectBet()));
									finish();
								} else if (isFromHome || buildLaunchIntent(isDirectBet()) == null)
								{
									Intent data = new Intent();
									data.putExtra("beans", getBets());
									setResult(RESULT_OK, data);
									finish();
								} else
								{
									// Request code 50 marks the result expected from the next
									// screen. buildLaunchIntent is called again here, so it must
									// return an equivalent non-null intent on every call.
									startActivityForResult(buildLaunchIntent(isDirectBet()),50);
								}
							}
							return true;
						}});
			dialog.setTitle("提示");
			dialog.setMessage( "投注列表已有50条记录,当前投注将无法保存,是否继续?");
			dialog.show();
		} else
		{
			if (lotteryCode.equals("122"))
			{
				ArrayList<BetItem> extraBets = getExtraBets();
				if (extraBets != null)
					getBets().addAll(extraBets);
			} else
			{
				BetItem bet = buildBetItem();
				getBets().add(bet);
			}
			// From home, or with no next screen to launch, the bets go back to the caller as the
			// result. In chaodan/luck mode the next screen replaces this one, so no result comes back.
			if ((!this.isChaodan) && (!this.isLuck))
			{
				if (this.isFromHome || buildLaunchIntent(isDirectBet()) == null)
				{
					Intent data = new Intent();
					data.putExtra("beans", getBets());
					setResult(RESULT_OK, data);
					finish();
				} else
				{
					startActivityForResult(buildLaunchIntent(isDirectBet()), 50);
				}
			} else
			{
				startActivity(buildLaunchIntent(isDirectBet()));
				finish();
			}
		}
	}

	/**
	 * True only for code 124; the value goes to buildLaunchIntent.
	 */
	public boolean isDirectBet()
	{
		return lotteryCode.equals("124");
	}

	/**
	 * Creates the list on first use, so callers always get a non-null list even after
	 * setBets(null). The same list is shared by confirmBet, the dialogs and the result intent.
	 */
	public ArrayList<BetItem> getBets()
	{
		if (this.bets == null)
			this.bets = new ArrayList<BetItem>();
		return this.bets;
	}

	public boolean isShakeEnabled()
	{
		return this.shakeEnabled;
	}

	public abstract void onShakeDetected();

	protected void onWaitingDraw()
	{
	}

	public void onPanelHidden()
	{
	}

	public void onPanelShown()
	{
	}

	public String getSelectedWanfa()
	{
		return this.selectedWanfa;
	}

	public int getSelectedIndex()
	{
		return this.selectedIndex;
	}

	public int getWanfaType()
	{
		return this.wanfaType;
	}

	/**
	 * Pivots on the title's centre and shrinks it to 80 percent and back over 600 ms on both axes.
	 */
	protected void animatePrizePulse()
	{
		View titleView = titleBar.titleText;
		com.nineoldandroids.view.ViewHelper.setPivotX(titleView, titleView.getWidth() / 2.0F);
		com.nineoldandroids.view.ViewHelper.setPivotY(titleView, titleView.getHeight() / 2.0F);
		ObjectAnimator.ofFloat(titleView, "scaleX", new float[] { 1.0F, 0.8F, 1.0F }).setDuration(600L).start();
		ObjectAnimator.ofFloat(titleView, "scaleY", new float[] { 1.0F, 0.8F, 1.0F }).setDuration(600L).start();
	}

	/**
	 * Stores both the label and the grid kind; selectWanfa below changes only the label and leaves
	 * the index as it is.
	 */
	public void setSelectedWanfa(String wanfa, int index)
	{
		this.selectedWanfa = wanfa;
		this.selectedIndex = index;
	}

	public void showLastDraw(String lastResult, String lastIssue)
	{
		StringBuilder builder = null;
		// When both issues are set and the current issue leads the last one by 2 to 99, the result
		// is not shown. For example, current 12345 and last 12343 give a difference of 2, so the
		// waiting text appears and onWaitingDraw runs; with last 12344 the difference is 1 and the
		// result is shown.
		if ((lastIssue != null) && (lastIssue.length() > 0)
				&& (this.issueNo != null) && (this.issueNo.length() > 0))
		{
			int lastInt = Integer.parseInt(lastIssue);
			int currentInt = Integer.parseInt(this.issueNo);
			if ((currentInt - lastInt > 1) && (currentInt - lastInt < 100))
			{
				this.lastDrawText.setText(htmlHelper.parse(htmlHelper.font("#838383",getFontSize(12), "等待开奖  ")));
				onWaitingDraw();
				return;
			}
		}
		// A "+" splits the result into a red front part and a blue back part, with commas turned
		// into double spaces. For example, "01,02+03" shows "01  02" in red and "  03" in blue.
		// Splits into other than 2 or 3 parts leave the label unchanged, and a third part is not
		// displayed.
		if (lastResult.contains("+"))
		{
			String[] resultArray = lastResult.split("\\+");
			if ((resultArray.length != 2) && (resultArray.length != 3))
				return;
			builder = new StringBuilder()
					.append(htmlHelper.font( "#838383",getFontSize(13), "上期开奖            "))
					.append(htmlHelper
							.font("#ff2424",getFontSize(13),
									resultArray[0].replaceAll(",", "  ")))
					.append(htmlHelper
							.font("#13a3ff",getFontSize(13),
									"  "+resultArray[1].replaceAll(",",
											"  ")));
			lastResult = builder.toString();
			this.lastDrawText.setText(htmlHelper.parse(lastResult));
		} else
		{
			// Without "+" the whole result is shown in red, with commas turned into single spaces.
			builder = new StringBuilder().append(htmlHelper.font("#838383",getFontSize(13),"上期开奖             "))
					.append(htmlHelper.font("#ff2424",getFontSize(13), lastResult.replaceAll(",", " ")));
			lastResult = builder.toString();
			this.lastDrawText.setText(htmlHelper.parse(lastResult));
		}
	}

	/**
	 * The first pass resets every ball to the normal colour and finds the largest number. The
	 * second pass colours every ball holding that number red, so ties all turn red; for example,
	 * numbers 3, 7 and 7 give two red balls. An empty list leaves largest at -1 and colours
	 * nothing.
	 */
	@SuppressLint("ResourceAsColor") 
	public void highlightLargest(ArrayList<BallItem> lists)
	{
		int i = 0;
		int count = lists.size();
		int largest = -1;
		while (i < count)
		{
			BallItem ball =lists.get(i);
			ball.setColorRes(R.color.text_time);
			int max = largest;
			if (max < ball.getNumber())
				max = ball.getNumber();
			i += 1;
			largest = max;
		}
		if (largest != -1)
		{
			int size = lists.size();
			i = 0;
			while (i < size)
			{
				BallItem ball = lists.get(i);
				if (ball.getNumber() == largest)
					ball.setColorRes(R.color.red);
				i += 1;
			}
		}
	}

	/**
	 * Default null, which makes confirmBet return the bets to the caller instead of opening
	 * another screen.
	 */
	public Intent buildLaunchIntent(boolean directBet)
	{
		return null;
	}

	public void setBets(ArrayList<BetItem> bets)
	{
		this.bets = bets;
	}

	/**
	 * Clears only the selected state; colours and numbers stay as they are.
	 */
	protected void resetBallSelection(ArrayList<BallItem> balls)
	{
		int i = 0;
		while (i < balls.size())
		{
			BallItem ball = balls.get(i);
			ball.setSelected(false);
			i += 1;
		}
	}

	/**
	 * Sets the resumed flag too, so enabling shakes also marks the activity resumed and disabling
	 * marks it not resumed.
	 */
	public void setShakeEnabled(boolean enabled)
	{
		this.shakeEnabled = enabled;
		setResumed(enabled);
	}

	/**
	 * Maps a lottery code to its display name for analytics labels. Unknown codes fall back to
	 * defaultTitle, which is null unless assigned.
	 */
	public String getLotteryName(String code)
	{
		String name = "";

		if (code.equals("119"))
			name = "山东11选5";
		else if (code.equals("124"))
			name = "新11选5";
		else if (code.equals("107"))
			name = "江西11选5";
		else if (code.equals("121"))
			name = "广东11选5";
		else if (code.equals("111"))
			name = "22选5";
		else if (code.equals("113"))
			name = "大乐透";
		else if (code.equals("002"))
			name = "福彩3D";
		else if (code.equals("108"))
			name = "排列3";
		else if (code.equals("109"))
			name = "排列5";
		else if (code.equals("003"))
			name = "七乐彩";
		else if (code.equals("110"))
			name = "七星彩";
		else if (code.equals("006"))
			name = "黑龙江时时彩";
		else if (code.equals("014"))
			name = "老时时彩";
		else if (code.equals("001"))
			name = "双色球";
		else if (code.equals("011"))
			name = "快乐十分";
		else if (code.equals("122"))
			name = "快乐扑克";
		else if (code.equals("012"))
			name = "新快三";
		else if (code.equals("013"))
			name = "江苏快三";
		else if (code.equals("018"))
			name = "吉林快三";
		else if (code.equals("019"))
			name = "湖北快三";
		else if (code.equals("020"))
			name = "新快三";
		else
			name = this.defaultTitle;
		return name;
	}

	/**
	 * Shows the amount as given and half of it, by integer division, as the bet count; for
	 * example, 10 gives 5 and 7 gives 3. Any non-zero amount counts as having an amount.
	 */
	public void updateBetSummary(int maxAmount)
	{
		moneyText.setText(""+maxAmount);
		zhuCountText.setText(""+maxAmount/2);
		updateConfirmButton(maxAmount != 0, isBetReady());
	}

	public void setWanfaType(int wanfaType)
	{
		this.wanfaType = wanfaType;
	}

	public void openHistory(String lotteryId)
	{
		startActivity(LotteryListActivity.createIntentWithFlag(this,
				lotteryId, CardFormatter.format(lotteryId), true));
	}

	/**
	 * The title then acts as the play-way toggle through confirmClickListener.
	 */
	public void showConfirm(String title)
	{
		setTitle(title, this.confirmClickListener);
	}

	/**
	 * A null or empty text leaves the previous label in place.
	 */
	public void setResultText(String text)
	{
		if ((text != null) && (text.length() > 0))
			this.resultText.setText(text);
	}

	/**
	 * The amount is inserted into HTML and shown in red between the fixed labels.
	 */
	public void setPrizePool(String prizePool)
	{
		this.prizePoolText.setText(Html.fromHtml("奖池金额: <font color = '#FC0000'>" + prizePool + "</font> 元"));
	}

	public void selectWanfa(String wanfa)
	{
		this.selectedWanfa = wanfa;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// In chaodan/luck mode the default back handling is skipped.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && ((this.isChaodan || this.isLuck)))
			return false;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The base class's setContentView is called explicitly because the override below adds
		// into betLayout, which is still null at this point.
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.numlottery_layout);
		this.shakeListener = new ShakeListener(this);
		this.shakeListener.setOnShakeListener(new ShakeListener.OnShakeListener()
		{
			public void onShake()
			{
				if ((isShakeEnabled()) && (isActivityResumed()))
				{
					MobclickAgent.onEvent(context, "event_goucai_yaoyiyao_caizhong", getLotteryName(lotteryCode));
					DeviceHelper.vibrate(NumLotteryActivity.this, 100L);
					onShakeDetected();
				}
			}
		});
		// readIntentExtras must come first, since setupTitleBar reads the flags it sets. initViews
		// must come before any subclass setContentView call.
		readIntentExtras();
		setupTitleBar();
		this.initViews();
		this.missionLabel = SettingsPrefs.getStringOrNull(this.context,"key_showmission");
		// The first run stores the hide label as the default, so the menu starts by offering to
		// hide missions.
		if (this.missionLabel == null)
		{
			this.missionLabel = "隐藏遗漏";
			SettingsPrefs.putString(this.context, "key_showmission",this.missionLabel);
		} else {
			this.missionLabel = SettingsPrefs.getStringOrNull(this.context,"key_showmission");
		}
		this.titleBar.titleText.setTextSize(18.0F);
		SettingsPrefs.putString(this,"touzhu_open", "");
		// The trend mode opens with the strip scrolled right, through message 5, which also calls
		// onShowMission.
		if (this.isZoushi)
			this.scrollHandler.sendEmptyMessage(5);
	}

	private void initViews()
	{
		this.betLayout = ((LinearLayout) findViewById(R.id.numlottery_ll_bet));
		this.confirmText = ((TextView) findViewById(R.id.numlottery_selOK));
		this.clearButton = ((ImageButton) findViewById(R.id.numlottery_clear));
		this.zhuCountText = ((TextView) findViewById(R.id.numlottery_tv_zhu));
		this.moneyText = ((TextView) findViewById(R.id.numlottery_tv_money));
		this.missionHead = ((LinearLayout) findViewById(R.id.ssqmission_ll_head));
		this.missionViewPager = ((ViewPagerExtend) findViewById(R.id.ssq_mission_viewPager));
		this.mainScrollView = ((ScrollViewExtend) findViewById(R.id.shuzicai_scrollview));// 整个页面
		this.horizontalScroll = ((CustomHScrollView) findViewById(R.id.horizontalScrollView));// 走势中间横向滚动
		this.myView = ((LinearLayout) findViewById(R.id.myview));
		this.leftMenu = ((LinearLayout) findViewById(R.id.left_menu));
		this.bottomBar = ((RelativeLayout) findViewById(R.id.numlottery_rl_bottom));
		this.betSummaryLayout = ((LinearLayout) findViewById(R.id.betcountandmoneybgout));
		// Widens the trend strip and installs its snap listener once the views are bound.
		setupScrollView(this.myView, this.horizontalScroll);
	}

	/**
	 * Marks the activity not resumed and stops both the shake listener and any polling.
	 */
	protected void onDestroy()
	{
		super.onDestroy();
		setResumed(false);
		shakeListener.stop();
		stopPoll();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Shakes are ignored while paused because the resumed flag is false.
		this.setResumed(false);
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		this.setResumed(true);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		this.setResumed(true);
		// The logo spin replays on every resume except for codes 110 and 109.
		if ((!this.lotteryCode.equals("110")) && (!this.lotteryCode.equals("109")))
			playLogoSpin();
	}

	/**
	 * The menu popup is rebuilt on each start unless chaodan or luck mode is active.
	 */
	protected void onStart()
	{
		super.onStart();
		if ((hasTitleMenu()) && (!isChaodan) && (!isLuck))
			showMissionPopup();
		this.setResumed(true);
	}

	/**
	 * Subclass layouts are appended to the bet area rather than replacing the screen, so each call
	 * adds another child and betLayout must already be bound.
	 */
	public void setContentView(int layoutResID)
	{
		View view = layoutInflater.inflate(layoutResID, null);
		this.betLayout.addView(view);
	}

	/**
	 * Polling stops here and restarts only when startPollHandler receives a new message.
	 */
	protected void onStop()
	{
		super.onStop();
		setResumed(false);
		stopPoll();
	}

	TextView confirmText;
	ImageButton clearButton;
	ImageView iconImage;
	TextView zhuCountText;
	TextView moneyText;
	CustomHScrollView horizontalScroll;
	LinearLayout betLayout;
	LinearLayout missionHead;
	ViewPagerExtend missionViewPager;
	ScrollViewExtend mainScrollView;
	LinearLayout myView;
	LinearLayout leftMenu;
	RelativeLayout bottomBar;
	LinearLayout betSummaryLayout;
	String defaultTitle;
	/**
	 * Vertical offset used by mainScrollHandler message 2 and by the settle logic in
	 * ScrollSettleTouchListener.
	 */
	int scrollTarget;
	android.view.View.OnClickListener finishClickListener = new android.view.View.OnClickListener() {

		public void onClick(View view)
		{
			NumLotteryActivity.this.finish();
		}
	};
	AlertDialog alertDialog;
	TextView dialogMessage;
	Button dialogOkButton;
	Button dialogCancelButton;
	LinearLayout wanfaWholeLayout;
	LinearLayout wanfaLayout;
	LinearLayout wanfaRow;
	LinearLayout wanfaRow1;
	LinearLayout wanfaRow2;
	GridView normalGrid;
	GridView sumGrid;
	LinearLayout wanfaBottom;
	LinearLayout drawerLayout;
	ArrayList<String> menuTitles;
	ArrayList<Integer> menuIcons;
	String missionLabel;
	Animation slideAnimation;
	String LABEL_TREND = "走势图";
	String LABEL_HISTORY = "历史开奖";
	String LABEL_PLAY_SELECT = "玩法选择";
	String LABEL_RANDOM_SET = "机选设置";
	String LABEL_PLAY_INFO = "玩法说明";
	/**
	 * Expects args[0] to be a Boolean. It saves the show flag and refreshes the missions; null
	 * args change nothing, and it always returns true.
	 */
	FilterCallback missionToggleCallback = new FilterCallback()
	{
		public boolean onCallback(int n, Object[] args)
		{
			if (args != null)
			{
				boolean showMission = (Boolean) args[0];
				SettingsPrefs.putBoolean(NumLotteryActivity.this.context, "key_is_showmission", showMission);
				refreshMission();
			}
			return true;
		}
	};
	NumLotteryActivity.WanfaAdapter normalAdapter;
	NumLotteryActivity.WanfaAdapter sumAdapter;
	TextView lastDrawText;
	TextView resultText;
	TextView prizePoolText;
	int redRandom;
	int blueRandom;
	private boolean resumed = false;
	static int MAX_BET_LIMIT = 20000;
	String stopTime = "";
	ArrayList<BetItem> bets;
	private boolean shakeEnabled = false;
	/**
	 * Starts empty and is set from extras or by the subclass; every code comparison in this class
	 * reads it.
	 */
	public String lotteryCode = "";
	public String playWay = "";
	public String betWay = "";
	public boolean isHemai = false;
	public boolean isChaodan = false;
	public boolean isLuck = false;
	public boolean isZoushi = false;
	public boolean isFromHome = false;
	/**
	 * Holds digits only after readIntentExtras, because showLastDraw parses it as an int.
	 */
	String issueNo = "";
	ShakeListener shakeListener = null;
	public boolean canShake = true;
	PollTask pollTask;
	/**
	 * Flipped at the start of the expand and collapse animations, not at their end;
	 * confirmClickListener and the menu use it to choose a direction.
	 */
	boolean wanfaExpanded = false;
	ArrayList<FilterGroup> pendingItems = new ArrayList<FilterGroup>();

	public MissionPopup missionPopup;
	String pendingText = "";
	String extraText = "";
	String selectedWanfa = null;
	int selectedIndex = 0;
	int wanfaType = 0;
	/**
	 * Reset to zero whenever a play-way label is chosen.
	 */
	public int tapCount = 0;
	Float scaledValue = null;

	// After a drag, snaps the trend strip fully left or right depending on where the finger was lifted
	OnTouchListener hscrollTouchListener = new OnTouchListener()
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			CustomHScrollView scroll = (CustomHScrollView) v;
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				// moved is cleared on every press, so only a release with moved set by the scroll
				// view triggers a snap.
				scroll.moved = false;
				break;
			case MotionEvent.ACTION_UP:
				if (scroll.moved)
				{
					float panelX = event.getX();
					// Releasing right of the screen middle sends message 3, which scrolls left;
					// releasing left of it scrolls right. For example, on a 1080 px wide screen a
					// lift at x = 700 scrolls left. The event is still passed to the view, so
					// normal scrolling continues.
					if (panelX > getWindowManager().getDefaultDisplay()
							.getWidth() / 2)
						scrollHandler.sendEmptyMessage(3);
					else
						scrollHandler.sendEmptyMessage(4);
				}
				break;
			}
			return v.onTouchEvent(event);
		}

	};
	boolean scrolledRight = false;
	/**
	 * Message 3 scrolls left, 4 scrolls right, and 5 scrolls right and opens the missions.
	 * scrolledRight records the last direction for handleMenuItem.
	 */
	Handler scrollHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == 3)
			{
				horizontalScroll.fullScroll(View.FOCUS_LEFT);
				scrolledRight = false;
			} else if (msg.what == 4)
			{
				horizontalScroll.fullScroll(View.FOCUS_RIGHT);
				scrolledRight = true;
			} else if (msg.what == 5)
			{
				horizontalScroll.fullScroll(View.FOCUS_RIGHT);
				scrolledRight = true;
				onShowMission();
			}
		}
	};
	/**
	 * Message 2 smooth-scrolls the page to scrollTarget and message 1 jumps it to the top.
	 */
	Handler mainScrollHandler = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == 2)
			{
				mainScrollView.smoothScrollTo(0, scrollTarget);
			} else if (msg.what == 1)
			{
				mainScrollView.fullScroll(View.FOCUS_UP);
			}

		}

	};

	/**
	 * Each tick sends the same request as loadHistory's second one, with a byte argument of 5.
	 */
	TimedCallback pollCallback = new TimedCallback()
	{
		public void onTick(int tick, Object[] args)
		{
			NumLotteryActivity.this.requestManager.send(NumLotteryActivity.this.getCallback(),
							ChangePswRequest.buildRequest(NumLotteryActivity.this.getUserId2(),
											NumLotteryActivity.this.getSessionId(), NumLotteryActivity.this.lotteryCode,
											(byte) 5));
		}
	};

	/**
	 * Any message creates and starts a new poll task with arguments 0 and 5000 and pollCallback;
	 * stopPoll ends it.
	 */
	Handler startPollHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			pollTask = new PollTask(0, 5000, pollCallback);
			pollTask.start();
		}
	};

	FilterCallback randomCallback = new FilterCallback()
	{
		public boolean onCallback(int n, Object[] args)
		{
			// Only result 11 is handled. args[0] and args[1] are numeric strings; they are saved
			// under per-code keys for 001 and 113, and the fields are updated for every code.
			// Always returns false.
			if (n == 11)
			{
				if (lotteryCode.equals("001"))
				{
					SettingsPrefs.putInt(NumLotteryActivity.this, "ssqredrandom",Integer.parseInt((String) args[0]));
					SettingsPrefs.putInt(NumLotteryActivity.this,"ssqbluerandom", Integer.parseInt((String) args[1]));
				} else if (lotteryCode.equals("113"))
				{
					SettingsPrefs.putInt(NumLotteryActivity.this,"dltredrandom", Integer.parseInt((String) args[0]));
					SettingsPrefs.putInt(NumLotteryActivity.this,"dltbluerandom", Integer.parseInt((String) args[1]));
				}
				redRandom = Integer.parseInt((String) args[0]);
				blueRandom = Integer.parseInt((String) args[1]);
			}
			return false;
		}
	};
	protected int lastRequestCode = -100;
	boolean luckyPicked = false;
	String lastCommand = "";
	int scrollCount = 0;
	/**
	 * Follows the same decision as the play-select menu entry, except that chaodan and luck mode
	 * always get the dialog.
	 */
	OnClickListener confirmClickListener = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			if (isChaodan)
			{
				showCannotHuntDialog();
			} else if (isLuck)
			{
				showCannotHuntDialog();
			} else if (getBets().size() > 0)
			{
				showCannotHuntDialog();
			} else if (lotteryCode.equals("012") || lotteryCode.equals("013")
					|| lotteryCode.equals("018") || lotteryCode.equals("020")
					|| lotteryCode.equals("019"))
			{
				if (wanfaExpanded == true)
				{
					onPanelHidden();
				} else
				{
					onPanelShown();
				}
			} else if (!wanfaExpanded)
			{
				expandWanfaPanel();
			} else
			{
				collapseWanfaPanel();
			}
		}
	};

	FilterCallback playWayCallback = new FilterCallback()
	{
		public boolean onCallback(int n, Object[] args)
		{
			// Results 3, 0 and -1 count as handled. Result 0 saves the chosen play way under the
			// same keys recordPlayWay uses, without the extra kind keys for 108 and 002; other
			// codes only scroll the trend strip right.
			boolean handled = false;
			if (n == 3)
			{
				handled = true;
			} else if (n == 0)
			{
				WanfaItem item = (WanfaItem) args[0];
				if (lotteryCode.equals("011"))
				{
					SettingsPrefs.putString(NumLotteryActivity.this,"happytenlastplayway", item.getPlayWay());
				} else if (lotteryCode.equals("006"))
				{
					SettingsPrefs.putString(NumLotteryActivity.this,"shishicailastplayway", item.getPlayWay());
				} else if (lotteryCode.equals("014"))
				{
					SettingsPrefs.putString(NumLotteryActivity.this,"cqshishicailastplayway", item.getPlayWay());
				} else if (lotteryCode.equals("107"))
				{
					SettingsPrefs.putString(NumLotteryActivity.this,"jx11xuan5lastplayway", item.getPlayWay());
				} else if (lotteryCode.equals("119"))
				{
					SettingsPrefs.putString(NumLotteryActivity.this,"11xuan5lastplayway", item.getPlayWay());
				} else if (lotteryCode.equals("124"))
				{
					SettingsPrefs.putString(NumLotteryActivity.this,"sx11xuan5lastplayway", item.getPlayWay());
				} else if (lotteryCode.equals("121"))
				{
					SettingsPrefs.putString(NumLotteryActivity.this,"gd11xuan5lastplayway", item.getPlayWay());
				} else if (lotteryCode.equals("012"))
				{
					SettingsPrefs.putString(NumLotteryActivity.this,"kuaisanlastplayway", item.getPlayWay());
				} else if (lotteryCode.equals("013"))
				{
					SettingsPrefs.putString(NumLotteryActivity.this,"jskuaisanlastplayway", item.getPlayWay());
				} else if (lotteryCode.equals("018"))
				{
					SettingsPrefs.putString(NumLotteryActivity.this,"jlkuaisanlastplayway", item.getPlayWay());
				} else if (lotteryCode.equals("020"))
				{
					SettingsPrefs.putString(NumLotteryActivity.this,"ahkuaisanlastplayway", item.getPlayWay());
				} else if (lotteryCode.equals("019"))
				{
					SettingsPrefs.putString(NumLotteryActivity.this,"hbkuaisanlastplayway", item.getPlayWay());
				} else if (lotteryCode.equals("122"))
				{
					SettingsPrefs.putString(NumLotteryActivity.this,"happypockerlastplayway", item.getPlayWay());
				} else {
					horizontalScroll.post(new Runnable(){
								public void run(){
									horizontalScroll.fullScroll(View.FOCUS_RIGHT);
								}
					});
				}
				handled = true;
			} else if (n == -1)
			{
				handled = true;
			}
			return handled;
		}
	};

	
	/**
	 * Holds one parsed draw row from parseLotteryItems.
	 */
	public class LotteryItem
	{

		public String getIssueLabel()
		{
			// Keeps the last three characters of the issue and appends the issue suffix; for
			// example, "12345" gives "345期".
			return this.issue.substring(-3 + this.issue.length()) + "期";
		}

		public String getNumberLabel()
		{
			return " " + this.number;
		}

		public void setIssue(String issue)
		{
			this.issue = issue;
		}

		public void setHeadline(String headline)
		{
			this.headline = headline;
		}

		public void setNumber(String number)
		{
			this.number = number;
		}

		public void setSubtitle(String subtitle)
		{
			this.subtitle = subtitle;
		}

		public void setNote(String note)
		{
			this.note = note;
		}

		public String issue = "";
		public String headline = "";
		public String subtitle = "";
		public String note = "";
		public String number = "";
		public String balls = "";
		public String extra = "";
	}

	// After the finger is lifted, keeps polling the scroll position until it settles,
	// then snaps the page either back to the top or to the target offset
	class ScrollSettleTouchListener implements OnTouchListener
	{
		boolean settling = false;
		/**
		 * Private what value that marks this listener's own delayed messages, so other messages
		 * are ignored.
		 */
		private int scrollMessageWhat = -9983761;
		int lastScrollY = -1;
		Handler settleHandler = new Handler()
		{

			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				View view = (View) msg.obj;
				if (msg.what == scrollMessageWhat)
				{
					// Below the target while settling, the page is pushed to the target again
					// every 2 ms until the position stops changing. On the first check after
					// release it snaps to the top when under half the target, or to the target
					// otherwise. For example, with a target of 400, a release at 150 goes to the
					// top and one at 300 goes to 400.
					if (view.getScrollY() < scrollTarget)
					{
						if (settling)
						{
							if (lastScrollY != view.getScrollY())
							{
								mainScrollView.smoothScrollTo(0, scrollTarget);

								lastScrollY = view.getScrollY();
								settleHandler
										.sendMessageDelayed(
												settleHandler.obtainMessage(
														scrollMessageWhat, view),
												2);
							} else
							{
								settling = false;
							}
						} else
						{
							settling = false;
							if (view.getScrollY() < scrollTarget / 2)
							{
								mainScrollView.smoothScrollTo(0, 0);
							} else
							{
								if (mainScrollView.getBottom() != view
										.getScrollY())
									mainScrollView.smoothScrollTo(0,
											scrollTarget);
							}
						}
					} else
					{
						// At or past the target, the handler keeps checking every 2 ms while the
						// position changes and marks settling, so a fling that drops back below
						// the target is then pulled to the target.
						if (lastScrollY != view.getScrollY())
						{
							settling = true;
							lastScrollY = view.getScrollY();
							settleHandler
									.sendMessageDelayed(
											settleHandler.obtainMessage(
													scrollMessageWhat, view), 2);
						} else
						{
							settling = false;
						}
					}
				}
			}

		};

		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			switch (event.getAction())
			{
			case MotionEvent.ACTION_UP:
				// A release starts the settle checks only while drawerLayout exists and is
				// visible. Returning false lets the scroll view handle the touch itself.
				if (drawerLayout != null
						&& drawerLayout.getVisibility() == View.VISIBLE)
					settleHandler.sendMessage(settleHandler.obtainMessage(
							scrollMessageWhat, v));
				break;
			}
			return false;
		}
	}

}
