/*
 * Wires MyNewsListActivity's views once its layout is set. It looks up the recycler view and the
 * pull-to-refresh frame into the activity's fields. Clicks on the back and clear views both go to
 * the activity's single onViewClicked handler, which tells them apart by view id. unbind undoes
 * each of these steps.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyNewsListActivity_ViewBinding<T extends MyNewsListActivity> extends BaseActivity_ViewBinding<T> {

    private View backView;
    private View clearView;

    public MyNewsListActivity_ViewBinding(final T binding, View source) {
        super(binding, source);
        // findRequiredViewAsType fails at bind time if the id is absent or the view has another
        // type, so a layout change that breaks this shows up at once.
        binding.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        binding.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'mPtr'", PtrFrameLayout.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // Both listeners capture the final binding parameter, so a click always reaches the
        // activity instance bound here.
        backView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                binding.onViewClicked(p0);
            }

        });
        clearView = Utils.findRequiredView(source, R.id.clear_num, "method 'onViewClicked'");
        clearView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                binding.onViewClicked(p0);
            }

        });
    }

    @Override
    public void unbind() {
        // Clears both fields and detaches both listeners, so neither view keeps a reference back
        // to the activity after unbinding.
        T binding = (T) this.target;
        super.unbind();
        binding.mRecyclerView = null;
        binding.mPtr = null;
        backView.setOnClickListener(null);
        backView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }

}
