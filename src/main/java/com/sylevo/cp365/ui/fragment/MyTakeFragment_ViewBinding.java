/*
 * Connects the mode-switching screen's seven views, which are three radio buttons, their group,
 * the pager, the recycler view and the refresh frame, to the fragment's fields, and nulls them
 * again on unbind. Butterknife's findRequiredViewAsType fails at bind time if an id is missing or
 * has a different view type. Because the fragment reads these fields in lifecycle callbacks and
 * network responses, those reads depend on a bound view. The header image view is not here; the
 * fragment finds it itself inside the inflated header row.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyTakeFragment_ViewBinding<T extends MyTakeFragment> extends BaseFragment_ViewBinding<T> {
    public MyTakeFragment_ViewBinding(T target, View source) {
        // The base binding runs first, then each field is looked up in the inflated view by its
        // id.
        super(target, source);

        target.mOneRb = Utils.findRequiredViewAsType(source, R.id.oneRb, "field 'mOneRb'", RadioButton.class);
        target.mTwoRb = Utils.findRequiredViewAsType(source, R.id.twoRb, "field 'mTwoRb'", RadioButton.class);
        target.mThreeRb = Utils.findRequiredViewAsType(source, R.id.threeRb, "field 'mThreeRb'", RadioButton.class);
        target.mMytakeRg = Utils.findRequiredViewAsType(source, R.id.mytake_rg, "field 'mMytakeRg'", RadioGroup.class);
        target.mMytakeViewpager = Utils.findRequiredViewAsType(source, R.id.mytake_viewpager, "field 'mMytakeViewpager'", ViewPager.class);
        target.mTakeRecyclerview = Utils.findRequiredViewAsType(source, R.id.take_recyclerview, "field 'mTakeRecyclerview'", RecyclerView.class);
        target.mTakePtrframelayout = Utils.findRequiredViewAsType(source, R.id.take_ptrframelayout, "field 'mTakePtrframelayout'", PtrFrameLayout.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind(), so these fields are still cleared
        // on the same fragment even if the base resets its stored target.
        T target = this.target;

        super.unbind();

        target.mOneRb = null;
        target.mTwoRb = null;
        target.mThreeRb = null;
        target.mMytakeRg = null;
        target.mMytakeViewpager = null;
        target.mTakeRecyclerview = null;
        target.mTakePtrframelayout = null;
    }
}
