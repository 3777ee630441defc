/*
 * Chat input bar that combines a text field, a send button and a paged emoji panel, and keeps the
 * soft keyboard and the emoji panel from being shown together. Every mode change goes through
 * setMode, which first undoes the current mode with exitMode (hiding the keyboard or the panel)
 * and then enters the new one. Emoji bitmaps are read from assets once, the first time emoji mode
 * is entered, and that load also builds the pager, its adapter callbacks and the page dots. Typing
 * toggles the send button, and a send tap only notifies the ChatMessageListener.
 */
package com.sylevo.cp365.suixinbo.customviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.adapters.SnsEmojiPagerAdapter;
import com.sylevo.cp365.suixinbo.helpers.listeners.ChatMessageListener;
import com.valrovo.corelib.util.ScreenUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 聊天输入窗口
 */
public class SnsChatInput extends RelativeLayout implements TextWatcher, View.OnClickListener {

	private ImageView sendButton, emojiButton;
	private RelativeLayout emojiPanel;
	private EditText input;
	private Context context;
	private TextView forbidTip;
	private LinearLayout emojiDotLayout;
	/**
	 * Starts as NONE, so the first request for TEXT or EMOTICON always passes setMode's inequality
	 * check, and exitMode has nothing to undo.
	 */
	private ChatInputMode inputMode = ChatInputMode.NONE;
	private ViewPager emojiPager;
	private SnsEmojiPagerAdapter emojiAdapter;
	private ChatMessageListener chatView;
	/**
	 * Stays 0 until loadEmoji runs, so onPageSelected's loop does nothing before the dots exist.
	 */
	private int emojiPageCount = 0;
	private RelativeLayout inputView;
	/**
	 * Filled once by loadEmoji in asset order and shared with the pager adapter; the selection
	 * callback indexes it by the adapter position.
	 */
	private ArrayList<Bitmap> emojiBitmaps = new ArrayList<Bitmap>();
	/**
	 * Set after the first load attempt, even if it loaded nothing, so assets are read at most
	 * once.
	 */
	private boolean emojiLoaded;

	public enum ChatInputMode {
		TEXT,
		EMOTICON,
		NONE
	}

	public SnsChatInput(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.chat_input_sns, this);

		initViews();
	}


	/**
	 * Only called from onPageSelected inside a loop that runs only when the page count is above
	 * zero, so y is never 0.
	 */
	private int remainder(int x, int y) {
		return x % y;
	}


	//初始化控件
	private void initViews() {

		inputView = (RelativeLayout) findViewById(R.id.input_view);
		forbidTip = (TextView) findViewById(R.id.forbid_ing_tv);
		emojiPager = (ViewPager) findViewById(R.id.sns_emoji_viewpager);
		emojiDotLayout = (LinearLayout) findViewById(R.id.sns_emoji_dot_layout);


		sendButton = (ImageView) findViewById(R.id.sns_send_tv);
		sendButton.setOnClickListener(this);

		emojiButton = (ImageView) findViewById(R.id.sns_emoji_iv);
		emojiButton.setOnClickListener(this);

		input = (EditText) findViewById(R.id.sns_input_edit);
		input.addTextChangedListener(this);
		// Gaining focus, for example when the user taps the field, switches to TEXT mode and so
		// hides the emoji panel.
		input.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					setMode(ChatInputMode.TEXT);
				}
			}
		});

		emojiPanel = (RelativeLayout) findViewById(R.id.sns_emoji_panel);

		emojiPager.setOffscreenPageLimit(6);
		emojiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Marks as on only the dot at position mod page count; with 7 pages, position 3
				// lights dot 3 and turns the other six off.
				for (int i = 0; i < emojiPageCount; i++) {
					ImageView imageView = (ImageView) emojiDotLayout.getChildAt(i);
					if (remainder(position, emojiPageCount) == i) {
						imageView.setImageResource(R.drawable.icon_conversation_giftdot_on);
					} else {
						imageView.setImageResource(R.drawable.icon_conversation_giftdot_off);
					}
				}
			}
		});


	}

	/**
	 * Rebuilds the indicator with one dot per page and a 10dp right margin, the first dot on; 0 or
	 * 1 page leaves the layout empty, so no indicator is shown.
	 */
	private void buildDots(LinearLayout layout, int num) {
		layout.removeAllViews();
		if (0 == num || 1 == num) {
		} else {
			for (int i = 0; i < num; i++) {
				ImageView imageView = new ImageView(context);
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				param.rightMargin = ScreenUtil.dp2px(10);
				if (i == 0) {
					imageView.setImageResource(R.drawable.icon_conversation_giftdot_on);
				} else {
					imageView.setImageResource(R.drawable.icon_conversation_giftdot_off);
				}
				imageView.setLayoutParams(param);
				layout.addView(imageView);
			}
		}
	}

	private void setMode(ChatInputMode mode) {
		if (mode != inputMode) {
			exitMode();
			// The new mode is stored before entering it because input.requestFocus() fires the
			// focus listener, which calls setMode(TEXT) again; that nested call then sees the same
			// mode and returns.
			inputMode = mode;
			switch (mode) {
				case TEXT:
					// The keyboard is only requested when the field actually took focus. NONE
					// falls through the switch and just leaves the previous mode exited.
					if (input.requestFocus()) {
						final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
					}
					break;
				case EMOTICON:
					if (!emojiLoaded) {
						loadEmoji();
					}
					emojiButton.setSelected(true);
					emojiPanel.setVisibility(View.VISIBLE);
					break;
			}
		}
	}

	//退出输入模式
	private void exitMode() {
		switch (inputMode) {
			case TEXT:
				// Casts the context to Activity and hides the keyboard using the window token of
				// whatever view currently has focus.
				View view = ((Activity) getContext()).getCurrentFocus();
				final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				// Clearing focus lets a later tap on the field fire the focus listener again and
				// re-enter TEXT mode.
				input.clearFocus();
				break;
			case EMOTICON:
				emojiButton.setSelected(false);
				emojiPanel.setVisibility(View.GONE);
				break;
		}
	}

	//加载表情
	private void loadEmoji() {
		if (emojiPanel != null) {
			// Tries emoji/1.png through emoji/161.png; a file that fails to open is skipped
			// silently, so the list can hold fewer than 161 bitmaps.
			for (int i = 1; i < 162; i++) {
				InputStream ims;
				try {
					ims = this.getContext().getAssets().open(String.format("emoji/%d.png", i));
					Bitmap bitmap = BitmapFactory.decodeStream(ims);
					emojiBitmaps.add(bitmap);
					ims.close();
				} catch (IOException e) {
				}
			}
			if (emojiBitmaps.size() > 0) {
				// Ceiling division at 23 emojis per page: 161 bitmaps give 161 % 23 == 0, so 7
				// pages; 162 would give 8.
				emojiPageCount = emojiBitmaps.size() % 23 == 0 ? emojiBitmaps.size() / 23 : (emojiBitmaps.size() / 23) + 1;
				buildDots(emojiDotLayout, emojiPageCount);
				emojiAdapter = new SnsEmojiPagerAdapter(context, emojiBitmaps);
				emojiPager.setAdapter(emojiAdapter);
				emojiAdapter.setEmojiListener(new SnsEmojiPagerAdapter.OnPagerEmojiListener() {
					@Override
					public void onEmojiSelected(int position) {
						// The emoji is stored as its 1-based number covered by an image, so the
						// field's plain text holds digits; position 9 inserts "10".
						SpannableString spanString = new SpannableString(String.valueOf(position + 1));
						// Each insert makes a new 25dp square copy of the bitmap for the span.
						Bitmap bitmapRender = Bitmap.createScaledBitmap(emojiBitmaps.get((position)), ScreenUtil.dp2px(25), ScreenUtil.dp2px(25), true);
						ImageSpan span = new ImageSpan(getContext(), bitmapRender, ImageSpan.ALIGN_BASELINE);
						spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						//输入框超过47个字符时不再追加编号超过两位的表情
						if ((input.getText().toString().length() > 47 && spanString.length() > 2)) {

						} else {
							// Past 47 characters only one- or two-digit codes are still added: at
							// 48 characters, emoji 5 is appended but emoji 100 ("100") is dropped.
							input.append(spanString);
						}

					}
				});
				emojiAdapter.setDeleteListener(new SnsEmojiPagerAdapter.OnPagerDeleteListener() {
					@Override
					public void onDelete() {
						// Sends a DEL press and release straight to the field, so deletion behaves
						// like the keyboard's delete key.
						KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
						KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
						input.onKeyDown(KeyEvent.KEYCODE_DEL, down);
						input.onKeyUp(KeyEvent.KEYCODE_DEL, up);

					}
				});

			}
			emojiLoaded = true;
		}
	}

	//根据是否被禁言切换输入区的显示
	public void setForbidText(boolean isForbid, String text) {
		if (isForbid) {
			forbidTip.setVisibility(View.VISIBLE);
			forbidTip.setText(text);
			inputView.setVisibility(View.GONE);
			emojiButton.setEnabled(false);
		} else {
			forbidTip.setVisibility(View.GONE);
			inputView.setVisibility(View.VISIBLE);
			emojiButton.setEnabled(true);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The send button shows only if the text has something other than newlines: "\n\n" hides
		// it, while " " shows it.
		if (TextUtils.isEmpty(input.getText()) || TextUtils.isEmpty(input.getText().toString().replace("\n", ""))) {
			sendButton.setVisibility(GONE);
		} else {
			sendButton.setVisibility(VISIBLE);
		}
	}

	public Editable getText() {
		return input.getText();
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start,
								  int count, int after) {
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// The field's text is neither read nor cleared here; the listener decides what a send
		// does.
		if (id == R.id.sns_send_tv) {
			if (chatView != null) {
				chatView.onMessageCleared();
			}
		} else if (id == R.id.sns_emoji_iv) {
			// Logs an analytics event before switching to emoji mode.
			MobclickAgent.onEvent(context, "event_conversation_emoji");
			setMode(ChatInputMode.EMOTICON);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * 设置会话界面接口以回调信息发送情况
	 */
	public void setChatView(ChatMessageListener view) {
		chatView = view;
	}

	/**
	 * 设置提示字符串
	 *
	 * @param hint 提示信息
	 */
	public void setHint(String hint) {
		input.setHint(hint);
	}

	/**
	 * 设置输入框模式
	 *
	 * @param mode
	 */
	public void setInputMode(ChatInputMode mode) {
		// Passing NONE just hides whichever of the keyboard or the emoji panel is showing.
		setMode(mode);
	}

	/**
	 * 设置消息正文
	 *
	 * @param text 输入框文字
	 */
	public void setText(String text) {
		input.setText(text);
	}
}
