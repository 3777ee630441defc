/*
 * Wires MineHomeFragment's views and clicks. For each clickable entry the constructor finds the
 * view once, casts it into the fragment's field, keeps it privately and sets a debouncing listener
 * that calls the matching fragment method. The avatar and nickname views are only found and cast.
 * unbind clears the fragment's fields, detaches each listener and drops the target, so a second
 * call throws.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class MineHomeFragment_ViewBinding<T extends MineHomeFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    protected T target;

    /**
     * Kept separately so unbind can remove the listeners after the fragment's own fields have been
     * nulled.
     */
    private View messageClickView;
    private View settingClickView;
    private View unLoginClickView;
    private View hadBuyClickView;
    private View boughtSetMealClickView;
    private View roastClickView;
    private View aboutUsClickView;

    public MineHomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // One lookup serves both the field and the click method: findRequiredView fails with a
        // message naming both, and castView then checks the type.
        View view;
        view = Utils.findRequiredView(source, R.id.message_iv, "field 'mMessageIv' and method 'message'");
        target.mMessageIv = Utils.castView(view, R.id.message_iv, "field 'mMessageIv'", ImageView.class);
        messageClickView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
        // re-enables it, so a fast double tap calls message() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_iv, "field 'mSettingIv' and method 'setting'");
        target.mSettingIv = Utils.castView(view, R.id.setting_iv, "field 'mSettingIv'", ImageView.class);
        settingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setting();
            }
        });
        view = Utils.findRequiredView(source, R.id.un_login_head_tv, "field 'mUnLoginHeadTv' and method 'unLogin'");
        target.mUnLoginHeadTv = Utils.castView(view, R.id.un_login_head_tv, "field 'mUnLoginHeadTv'", TextView.class);
        unLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.unLogin();
            }
        });
        // These two views get no click handler and so need no kept reference.
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
        target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'mNicknameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.normal_had_buy_tv, "field 'mNormalHadBuyTv' and method 'hadBuy'");
        target.mNormalHadBuyTv = Utils.castView(view, R.id.normal_had_buy_tv, "field 'mNormalHadBuyTv'", TextView.class);
        hadBuyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hadBuy();
            }
        });
        view = Utils.findRequiredView(source, R.id.normal_bought_setmeal_tv, "field 'mNormalBoughtSetmealTv' and method 'boughtSetMeal'");
        target.mNormalBoughtSetmealTv = Utils.castView(view, R.id.normal_bought_setmeal_tv, "field 'mNormalBoughtSetmealTv'", TextView.class);
        boughtSetMealClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.boughtSetMeal();
            }
        });
        view = Utils.findRequiredView(source, R.id.roast_tv, "field 'mRoastTv' and method 'roast'");
        target.mRoastTv = Utils.castView(view, R.id.roast_tv, "field 'mRoastTv'", TextView.class);
        roastClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.roast();
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us_tv, "field 'mAboutUsTv' and method 'aboutUs'");
        target.mAboutUsTv = Utils.castView(view, R.id.about_us_tv, "field 'mAboutUsTv'", TextView.class);
        aboutUsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutUs();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mMessageIv = null;
        target.mSettingIv = null;
        target.mUnLoginHeadTv = null;
        target.mHeadIv = null;
        target.mNicknameTv = null;
        target.mNormalHadBuyTv = null;
        target.mNormalBoughtSetmealTv = null;
        target.mRoastTv = null;
        target.mAboutUsTv = null;

        // Detaching the listeners stops a view that outlives the binding from calling back into
        // the fragment.
        messageClickView.setOnClickListener(null);
        messageClickView = null;
        settingClickView.setOnClickListener(null);
        settingClickView = null;
        unLoginClickView.setOnClickListener(null);
        unLoginClickView = null;
        hadBuyClickView.setOnClickListener(null);
        hadBuyClickView = null;
        boughtSetMealClickView.setOnClickListener(null);
        boughtSetMealClickView = null;
        roastClickView.setOnClickListener(null);
        roastClickView = null;
        aboutUsClickView.setOnClickListener(null);
        aboutUsClickView = null;

        // Cleared last; this marks the binding as released for the guard above.
        this.target = null;
    }
}
