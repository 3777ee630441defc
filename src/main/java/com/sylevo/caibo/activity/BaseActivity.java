/*
 * Base screen of the older activities. It wraps each layout under a shared title bar. One
 * ActivityHandler on the main looper receives request results and dispatches them by message
 * status to onRequestSuccess, onRequestRetry or onRequestFailed, which subclasses override. The
 * title bar helpers work only after setContentView, which creates the TitleBar. User facts are
 * read on each call from CaiboApp's current account and from prefs, and the progress dialog and
 * the toast are each created once and then reused.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.protocol.core.BaseRequest;
import com.sylevo.protocol.core.Packet;
import com.sylevo.protocol.task.RequestTask;
import com.sylevo.request.RequestManager;
import com.umeng.analytics.MobclickAgent;
import com.valrovo.corelib.customview.PullToRefreshHeader;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The old base screen: a title bar above the content, the request manager and the one handler
 * that brings request results to the main thread. A result goes to onRequestSuccess (status 0),
 * onRequestRetry (the user was logged in again: send the request again) or onRequestFailed (the
 * flag tells whether the server answered with an error).
 */
public class BaseActivity extends Activity {

    public final String TAG = getClass().getSimpleName();

    protected Context context;
    protected LayoutInflater layoutInflater;
    protected DisplayMetrics displayMetrics;
    protected float density;
    protected HtmlHelper htmlHelper = new HtmlHelper();
    protected boolean isActive;
    protected RequestManager requestManager = RequestManager.getInstance();
    protected TitleBar titleBar;
    private ProgressDialog progressDialog;
    private Toast toast;

    /**
     * arg1 carries the request type and what carries the status. A status of 0 is success and
     * RequestTask.EVENT_LOGGED_IN means retry. Any other status is a failure, flagged as a server
     * error only when it equals Packet.ERROR_CODE.
     */
    private final ActivityHandler callback = new ActivityHandler() {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.arg1;
            if (msg.what == 0) {
                onRequestSuccess(type, msg);
            } else if (msg.what == RequestTask.EVENT_LOGGED_IN) {
                onRequestRetry(type, msg);
            } else {
                onRequestFailed(type, msg, msg.what == Packet.ERROR_CODE);
            }
        }
    };

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /** Goes back to the home screen. */
    public View.OnClickListener homeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // The home screen is named by a class string. CLEAR_TOP with SINGLE_TOP brings an
            // existing home screen forward and closes the screens above it, rather than stacking a
            // new one.
            intent.setClassName(BaseActivity.this, "com.sylevo.cp365.ui.activity.BallHomeTabActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before any content is set, so this runs before a
        // subclass calls setContentView after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        layoutInflater = LayoutInflater.from(this);
        displayMetrics = getResources().getDisplayMetrics();
        density = displayMetrics.density;
    }

    /** The layout goes below the title bar. */
    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The bar is inflated without being attached, then added as child 0.
        View bar = layoutInflater.inflate(R.layout.caibo_title_bar, root, false);
        root.addView(bar);
        // Inflating with attach set to true adds the layout as child 1, which the next line relies
        // on.
        layoutInflater.inflate(layoutResID, root, true);
        View content = root.getChildAt(1);
        // A height of 0 with weight 1 makes the content fill the height left below the bar.
        content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        // titleBar exists only from here on; every title helper below dereferences it.
        titleBar = new TitleBar(bar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isActive is true only between onResume and onPause.
        isActive = true;
    }

    @Override
    protected void onPause() {
        isActive = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        dismissProgressDialog();
        super.onDestroy();
    }

    // ---- requests ----

    public ActivityHandler getCallback() {
        return callback;
    }

    public BaseRequest getRequest(int type) {
        return requestManager.getRequest(type);
    }

    public void onRequestSuccess(int type, Message msg) {
    }

    public void onRequestFailed(int type, Message msg, boolean serverError) {
    }

    public void onRequestRetry(int type, Message msg) {
    }

    // ---- progress and messages ----

    public void showProgressDialog(Context context, String message) {
        // A finishing screen gets no dialog.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            // The dialog is created once, with the context of the first call; later calls only
            // change the message. The back key can cancel it.
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(true);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // One toast is kept and its text replaced, so a new message takes the place of the one
        // showing instead of waiting behind it. An empty or null message shows nothing.
        if (toast == null) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public void showMessageDialog(String message, String title) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    // ---- title bar ----

    /** For a screen whose layout brings its own top bar: the base title bar is hidden. */
    public void initTitleBar() {
        setTitleBarVisible(false);
    }

    public void setTitleText(String title) {
        titleBar.titleText.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        setTitleText(getString(titleId));
    }

    /** A title that reacts to a tap (with its arrow shown). */
    public void setTitle(String title, View.OnClickListener listener) {
        setTitleText(title);
        titleBar.menuLayout.setOnClickListener(listener);
        // The arrow shows only when there is a listener. A null listener hides the arrow and
        // leaves a tap doing nothing.
        titleBar.titleArrow.setVisibility(listener == null ? View.GONE : View.VISIBLE);
    }

    public void setLeftButton(int drawableId, View.OnClickListener listener) {
        titleBar.backButton.setImageResource(drawableId);
        titleBar.backButton.setOnClickListener(listener);
        titleBar.backButton.setVisibility(View.VISIBLE);
    }

    /** The image button beside the right button. */
    public void setTitleButton(int drawableId, View.OnClickListener listener) {
        titleBar.actionButton.setImageResource(drawableId);
        titleBar.actionButton.setOnClickListener(listener);
        titleBar.actionButton.setVisibility(View.VISIBLE);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        titleBar.rightButton.setText(text);
        titleBar.rightButton.setOnClickListener(listener);
        titleBar.rightButton.setVisibility(View.VISIBLE);
    }

    /** Mode 0: a text button (string id), 1: an image button (drawable id), 2: no right button. */
    public void setRightButton(byte mode, int resId, View.OnClickListener listener) {
        Button button = titleBar.rightButton;
        // The listener is set in every mode, including mode 2, where the button is hidden.
        button.setOnClickListener(listener);
        if (mode == 2) {
            button.setText("");
            button.setVisibility(View.GONE);
            return;
        }
        if (mode == 0) {
            button.setText(resId);
        } else {
            button.setText("");
            button.setBackgroundResource(resId);
        }
        button.setVisibility(View.VISIBLE);
    }

    public void setLeftButtonVisible(boolean visible) {
        titleBar.backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightButtonVisible(boolean visible) {
        titleBar.rightButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setExtraButtonVisible(boolean visible) {
        titleBar.moreButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitleArrowVisible(boolean visible) {
        titleBar.titleArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitleBarVisible(boolean visible) {
        titleBar.titleBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean hasTitleMenu() {
        return titleBar.menuLayout.getVisibility() == View.VISIBLE;
    }

    public void setupPullToRefresh(PtrFrameLayout ptrFrame) {
        PullToRefreshHeader header = new PullToRefreshHeader(this);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        // A refresh starts once the pull reaches 0.6 of the header height.
        ptrFrame.setRatioOfHeaderHeightToRefresh(0.6f);
    }

    // ---- user ----

    public boolean isLoggedIn() {
        // Logged in means the lookup of the current account finds a record.
        return CaiboApp.getInstance().getCurrentAccount() != null;
    }

    public String getUserName() {
        // The account is looked up a second time for the name, so both lookups read the pref as it
        // is at that moment.
        return isLoggedIn() ? CaiboApp.getInstance().getCurrentAccount().userName : "";
    }

    public String getUserId2() {
        return isLoggedIn() ? CaiboApp.getInstance().getCurrentAccount().userId : "";
    }

    /** The key of the user's expert account record (saved under the user name). */
    public String getAccountId() {
        return getUserName();
    }

    public String getSessionId() {
        return CaiboApp.getJsessionId();
    }

    /** How the user logged in: "0" = with a password. */
    public String getAccountType() {
        // Empty when no login type was stored.
        return SettingsPrefs.getStringOrDefault(this, "logintype", "");
    }

    /** 1: the gesture lock is off ("-"), 2: it is set, 3: none stored for the user. */
    public int getIdentityType() {
        // Stored as name,password pairs joined by ";". With "u1,-;u2,x", user u1 gives 1, u2 gives
        // 2, and any other name gives 3. Entries without a comma are skipped, and a repeated name
        // keeps its last password.
        String stored = SettingsPrefs.getStringOrNull(this, "key_gesturelockpassword");
        if (TextUtils.isEmpty(stored) || !isLoggedIn()) {
            return 3;
        }
        HashMap<String, String> passwords = new HashMap<String, String>();
        for (String entry : stored.split(";")) {
            String[] pair = entry.split(",");
            if (pair.length >= 2) {
                passwords.put(pair[0], pair[1]);
            }
        }
        String password = passwords.get(getUserName());
        if (TextUtils.isEmpty(password)) {
            return 3;
        }
        return password.equals("-") ? 1 : 2;
    }

    /** The class of the screen that started this one for a result, or "". */
    public String getSourceClassName() {
        // getCallingActivity is null unless this screen was started for a result.
        ComponentName caller = getCallingActivity();
        return caller == null ? "" : caller.getClassName();
    }

    // ---- events ----

    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    protected void trackEvent(String eventId) {
        // Reports the event id to the analytics library, with this screen as the context.
        MobclickAgent.onEvent(this, eventId);
    }

    public int getFontSize(int sp) {
        // Converts sp to pixels, truncating the result: 14 sp at a scaled density of 2.0 gives 28.
        return (int) (sp * displayMetrics.scaledDensity);
    }

    /** The views of the title bar. */
    public static class TitleBar {
        public View titleBarLayout;
        public ImageButton backButton;
        public View menuLayout;
        public TextView titleText;
        public ImageView titleArrow;
        public ImageButton actionButton;
        public ImageButton moreButton;
        public Button rightButton;

        /**
         * The bar layout has to hold all eight ids; if one is missing, its field is left null.
         */
        TitleBar(View bar) {
            titleBarLayout = bar;
            backButton = (ImageButton) bar.findViewById(R.id.caibo_title_back);
            menuLayout = bar.findViewById(R.id.caibo_title_menu);
            titleText = (TextView) bar.findViewById(R.id.caibo_title_text);
            titleArrow = (ImageView) bar.findViewById(R.id.caibo_title_arrow);
            actionButton = (ImageButton) bar.findViewById(R.id.caibo_title_action);
            moreButton = (ImageButton) bar.findViewById(R.id.caibo_title_more);
            rightButton = (Button) bar.findViewById(R.id.caibo_title_right);
        }
    }

    /** Builds small HTML snippets for TextViews. */
    public static class HtmlHelper {

        public CharSequence parse(String html) {
            return Html.fromHtml(html);
        }

        public String font(String color, int size, String text) {
            // The attributes and the text are inserted as given: font("#ff0000", 3, "ok") gives
            // <font color="#ff0000" size="3">ok</font>.
            return "<font color=\"" + color + "\" size=\"" + size + "\">" + text + "</font>";
        }
    }
}
