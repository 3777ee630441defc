/*
 * Binds the two upgrade-hint views of a LiveFootBallFragment from the source view when
 * constructed, and clears those fields again on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class LiveFootBallFragment_ViewBinding<T extends LiveFootBallFragment> extends BaseFragment_ViewBinding<T> {

    public LiveFootBallFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Throws if a view with this id is missing or is not the expected type.
        target.mCastrateUpgradeHintX = Utils.findRequiredViewAsType(source, R.id.castrate_upgrade_hint_x, "field 'mCastrateUpgradeHintX'", ImageView.class);
        target.mCastrateUpgradeHintView = Utils.findRequiredViewAsType(source, R.id.castrate_upgrade_hint_view, "field 'mCastrateUpgradeHintView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mCastrateUpgradeHintX = null;
        target.mCastrateUpgradeHintView = null;
    }
}
