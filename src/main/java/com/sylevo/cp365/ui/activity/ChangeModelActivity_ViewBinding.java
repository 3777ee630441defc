/*
 * Connects ChangeModelActivity's seven view fields to the layout and clears them again; the base
 * binding handles the parent class's own views first.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ChangeModelActivity_ViewBinding<T extends ChangeModelActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Each lookup needs a view with that id and type in source, otherwise findRequiredViewAsType
     * throws, so a layout missing one of these ids fails as soon as the binding is created.
     */
    public ChangeModelActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.mSelectModelBettingIv = Utils.findRequiredViewAsType(source, R.id.select_model_betting_iv, "field 'mSelectModelBettingIv'", ImageView.class);
        target.mModelBettingView = Utils.findRequiredViewAsType(source, R.id.model_betting_view, "field 'mModelBettingView'", RelativeLayout.class);
        target.mSelectModelNumberIv = Utils.findRequiredViewAsType(source, R.id.select_model_number_iv, "field 'mSelectModelNumberIv'", ImageView.class);
        target.mModelNumberView = Utils.findRequiredViewAsType(source, R.id.model_number_view, "field 'mModelNumberView'", RelativeLayout.class);
        target.mSelectModelAllIv = Utils.findRequiredViewAsType(source, R.id.select_model_all_iv, "field 'mSelectModelAllIv'", ImageView.class);
        target.mModelAllView = Utils.findRequiredViewAsType(source, R.id.model_all_view, "field 'mModelAllView'", RelativeLayout.class);
        target.mModelSaveTv = Utils.findRequiredViewAsType(source, R.id.model_save_tv, "field 'mModelSaveTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.mSelectModelBettingIv = null;
        target.mModelBettingView = null;
        target.mSelectModelNumberIv = null;
        target.mModelNumberView = null;
        target.mSelectModelAllIv = null;
        target.mModelAllView = null;
        target.mModelSaveTv = null;
    }
}
