/*
 * Builds the "mine" home page: a header showing either a login prompt or the user's avatar and
 * nickname, plus entries that open further screens. refreshViews sets visibility from an app-level
 * switch and from the login state, and it runs in onActivityCreated and on reload. Each entry
 * except about-us checks isLoggedIn2 on click and opens the login screen when that check fails.
 * Views are bound in onCreateView and released in onDestroyView, so view access must stay between
 * those two calls.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.ui.activity.BoughtPackageListActivity;
import com.sylevo.cp365.ui.activity.HongDanAboutUsActivity;
import com.sylevo.cp365.ui.activity.MyNewsListActivity;
import com.sylevo.cp365.ui.activity.RoastActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;
import com.valrovo.corelib.util.glideutil.GlideImageLoader;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.StyledTextParser;
import com.valrovo.expert.ui.activity.AlreadyBoughtPlanActivity;

public class MineHomeFragment extends com.valrovo.expert.ui.fragment.BaseFragment {
    @BindView(R.id.message_iv)
    ImageView mMessageIv;
    @BindView(R.id.setting_iv)
    ImageView mSettingIv;
    @BindView(R.id.un_login_head_tv)
    TextView mUnLoginHeadTv;
    @BindView(R.id.head_iv)
    ImageView mHeadIv;
    @BindView(R.id.nickname_tv)
    TextView mNicknameTv;
    @BindView(R.id.normal_had_buy_tv)
    TextView mNormalHadBuyTv;
    @BindView(R.id.normal_bought_setmeal_tv)
    TextView mNormalBoughtSetmealTv;
    @BindView(R.id.roast_tv)
    TextView mRoastTv;
    @BindView(R.id.about_us_tv)
    TextView mAboutUsTv;
    /**
     * Set in onCreateView and used once in onDestroyView; after that every bound field is null.
     */
    Unbinder unbinder;

    private StyledTextParser presenter;

    /**
     * The arguments bundle is empty, and no argument is read back anywhere in the fragment.
     */
    public static MineHomeFragment newInstance() {
        MineHomeFragment fragment = new MineHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Counts as logged in only when the base check and CaiboApp.getInstance().isLogin() both hold. Every gated
     * click uses this.
     */
    private boolean isLoggedIn2() {
        return isLoggedIn() && CaiboApp.getInstance().isLogin();
    }

    private void goToLogin() {
        LoginNavigator.openLogin(getActivity());
    }

    private void refreshViews() {
        // When the switch returns true, the purchase entries and the message icon are hidden; the
        // header, settings, roast and about-us entries stay visible either way.
        if (AppUtils.getInstance().isHomeMineShown(getActivity())) {
            mNormalHadBuyTv.setVisibility(View.GONE);
            mNormalBoughtSetmealTv.setVisibility(View.GONE);
            mMessageIv.setVisibility(View.GONE);
        } else {
            mNormalHadBuyTv.setVisibility(View.VISIBLE);
            mNormalBoughtSetmealTv.setVisibility(View.VISIBLE);
            mMessageIv.setVisibility(View.VISIBLE);
        }
        // Logged out shows only the text placeholder; logged in swaps it for the avatar and
        // nickname, which are refreshed on each call.
        if (!isLoggedIn2()) {
            mUnLoginHeadTv.setVisibility(View.VISIBLE);
            mHeadIv.setVisibility(View.GONE);
            mNicknameTv.setVisibility(View.GONE);
        } else {
            mUnLoginHeadTv.setVisibility(View.GONE);
            mHeadIv.setVisibility(View.VISIBLE);
            mNicknameTv.setVisibility(View.VISIBLE);
            // user_img_bg serves as both the placeholder and the error image for the avatar.
            GlideImageLoader.loadImage(getActivity(), getHeadPortrait(), mHeadIv, R.drawable.user_img_bg, R.drawable.user_img_bg);
            mNicknameTv.setText(getExpertsNickName());
        }
    }

    @OnClick(R.id.about_us_tv)
    void aboutUs() {
        startActivity(new Intent(getActivity(), HongDanAboutUsActivity.class));
    }

    @Override
    protected void reload() {
        // The base reload runs first, then the header and entries are refreshed so they follow any
        // change in login state.
        super.reload();
        refreshViews();
    }

    @OnClick(R.id.normal_bought_setmeal_tv)
    void boughtSetMeal() {
        if (isLoggedIn2()) {
            startActivity(new Intent(getActivity(), BoughtPackageListActivity.class));
        } else {
            goToLogin();
        }
    }

    @OnClick(R.id.normal_had_buy_tv)
    void hadBuy() {
        if (isLoggedIn2()) {
            startActivity(new Intent(getActivity(), AlreadyBoughtPlanActivity.class));
        } else {
            goToLogin();
        }
    }

    @OnClick(R.id.message_iv)
    void message() {
        if (isLoggedIn2()) {
            startActivity(new Intent(getActivity(), MyNewsListActivity.class));
        } else {
            goToLogin();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first refresh happens here, after onCreateView has bound the views.
        refreshViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mine_home, container, false);

        // The unbinder is kept for onDestroyView; the @OnClick methods are reached through this
        // binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // From here on the bound fields are null, so refreshViews must not run after the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new StyledTextParser();
    }

    @OnClick(R.id.roast_tv)
    void roast() {
        if (isLoggedIn2()) {
            RoastActivity.launch(getActivity());
        } else {
            goToLogin();
        }
    }

    @OnClick(R.id.setting_iv)
    void setting() {
        if (isLoggedIn2()) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else {
            goToLogin();
        }
    }

    @OnClick(R.id.un_login_head_tv)
    void unLogin() {
        // Only acts when logged out; when logged in, the click does nothing.
        if (!isLoggedIn2()) {
            goToLogin();
        }
    }
}
