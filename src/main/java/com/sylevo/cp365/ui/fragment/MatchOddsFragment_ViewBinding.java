/*
 * Binds the odds fragment's views from its inflated layout: four odds-type radio buttons, the
 * radio group holding them, the empty-state text, a notice container and its scroll view. The
 * constructor lets the base binding run first and then fills each field of the target. unbind
 * reverses this by nulling every field after the base unbind has run.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class MatchOddsFragment_ViewBinding<T extends MatchOddsFragment> extends BaseFragment_ViewBinding<T> {
    public MatchOddsFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup is required: ButterKnife throws if the id is missing or the view has another
        // type, and the quoted field name goes into that error message.
        target.mEuropeanRb = Utils.findRequiredViewAsType(source, R.id.european_rb, "field 'mEuropeanRb'", RadioButton.class);
        target.mAsianRb = Utils.findRequiredViewAsType(source, R.id.asian_rb, "field 'mAsianRb'", RadioButton.class);
        target.mDaxiaoRb = Utils.findRequiredViewAsType(source, R.id.daxiao_rb, "field 'mDaxiaoRb'", RadioButton.class);
        target.mTongRb = Utils.findRequiredViewAsType(source, R.id.tong_rb, "field 'mTongRb'", RadioButton.class);
        target.mOddsRg = Utils.findRequiredViewAsType(source, R.id.odds_rg, "field 'mOddsRg'", RadioGroup.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.mTongzhiLl = Utils.findRequiredViewAsType(source, R.id.tongzhi_ll, "field 'mTongzhiLl'", LinearLayout.class);
        target.mTongzhiView = Utils.findRequiredViewAsType(source, R.id.tongzhi_view, "field 'mTongzhiView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() runs, so the nulling below does not depend on
        // what the base unbind does to this.target.
        MatchOddsFragment target = (MatchOddsFragment) this.target;

        super.unbind();

        target.mEuropeanRb = null;
        target.mAsianRb = null;
        target.mDaxiaoRb = null;
        target.mTongRb = null;
        target.mOddsRg = null;
        target.mTvEmpty = null;
        target.mTongzhiLl = null;
        target.mTongzhiView = null;
    }
}
