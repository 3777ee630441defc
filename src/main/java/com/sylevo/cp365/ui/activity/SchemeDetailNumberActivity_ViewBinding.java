/*
 * Binds SchemeDetailNumberActivity's views by id: five numbered red text views, each with a
 * FrameLayout; two blue text views with their FrameLayouts; a recommend title; and a countdown.
 * The countdown is made of hour, minute and second text views, two mark text views between them,
 * and an enclosing FrameLayout. unbind sets all twenty-one fields back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class SchemeDetailNumberActivity_ViewBinding<T extends SchemeDetailNumberActivity> extends BaseActivity_ViewBinding<T> {
    public SchemeDetailNumberActivity_ViewBinding(T t, View view) {
        // The base binding's constructor runs first, before any of this class's fields are set.
        super(t, view);
        // Each red and blue entry is bound as a text view followed by its layout, and each id
        // mirrors its field name, so renaming a layout id means changing the matching line here. A
        // missing id or wrong view type makes the lookup throw with the field name.
        t.mNumRedTv1 = Utils.findRequiredViewAsType(view, R.id.num_red_tv_1, "field 'mNumRedTv1'", TextView.class);
        t.mNumRedLayout1 = Utils.findRequiredViewAsType(view, R.id.num_red_layout_1, "field 'mNumRedLayout1'", FrameLayout.class);
        t.mNumRedTv2 = Utils.findRequiredViewAsType(view, R.id.num_red_tv_2, "field 'mNumRedTv2'", TextView.class);
        t.mNumRedLayout2 = Utils.findRequiredViewAsType(view, R.id.num_red_layout_2, "field 'mNumRedLayout2'", FrameLayout.class);
        t.mNumRedTv3 = Utils.findRequiredViewAsType(view, R.id.num_red_tv_3, "field 'mNumRedTv3'", TextView.class);
        t.mNumRedLayout3 = Utils.findRequiredViewAsType(view, R.id.num_red_layout_3, "field 'mNumRedLayout3'", FrameLayout.class);
        t.mNumRedTv4 = Utils.findRequiredViewAsType(view, R.id.num_red_tv_4, "field 'mNumRedTv4'", TextView.class);
        t.mNumRedLayout4 = Utils.findRequiredViewAsType(view, R.id.num_red_layout_4, "field 'mNumRedLayout4'", FrameLayout.class);
        t.mNumRedTv5 = Utils.findRequiredViewAsType(view, R.id.num_red_tv_5, "field 'mNumRedTv5'", TextView.class);
        t.mNumRedLayout5 = Utils.findRequiredViewAsType(view, R.id.num_red_layout_5, "field 'mNumRedLayout5'", FrameLayout.class);
        t.mNumBlueTv1 = Utils.findRequiredViewAsType(view, R.id.num_blue_tv_1, "field 'mNumBlueTv1'", TextView.class);
        t.mNumBlueLayout1 = Utils.findRequiredViewAsType(view, R.id.num_blue_layout_1, "field 'mNumBlueLayout1'", FrameLayout.class);
        t.mNumBlueTv2 = Utils.findRequiredViewAsType(view, R.id.num_blue_tv_2, "field 'mNumBlueTv2'", TextView.class);
        t.mNumBlueLayout2 = Utils.findRequiredViewAsType(view, R.id.num_blue_layout_2, "field 'mNumBlueLayout2'", FrameLayout.class);
        t.mNumRecommendTitleTv = Utils.findRequiredViewAsType(view, R.id.num_recommend_title_tv, "field 'mNumRecommendTitleTv'", TextView.class);
        // The countdown is bound in the order h, mark 0, m, mark 1, s. All five are TextViews,
        // while mCountDownView is a FrameLayout, and a type mismatch in the layout makes the
        // lookup throw.
        t.mCountDownH = Utils.findRequiredViewAsType(view, R.id.count_down_h, "field 'mCountDownH'", TextView.class);
        t.mCountDownMark0 = Utils.findRequiredViewAsType(view, R.id.count_down_mark_0, "field 'mCountDownMark0'", TextView.class);
        t.mCountDownM = Utils.findRequiredViewAsType(view, R.id.count_down_m, "field 'mCountDownM'", TextView.class);
        t.mCountDownMark1 = Utils.findRequiredViewAsType(view, R.id.count_down_mark_1, "field 'mCountDownMark1'", TextView.class);
        t.mCountDownS = Utils.findRequiredViewAsType(view, R.id.count_down_s, "field 'mCountDownS'", TextView.class);
        t.mCountDownView = Utils.findRequiredViewAsType(view, R.id.count_down_view, "field 'mCountDownView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The target is cast to SchemeDetailNumberActivity to reach its fields, and it is read
        // before super.unbind() runs.
        SchemeDetailNumberActivity t = (SchemeDetailNumberActivity) this.target;
        super.unbind();
        // Every field set in the constructor is nulled here in the same order, so adding a bound
        // view needs a line in both places.
        t.mNumRedTv1 = null;
        t.mNumRedLayout1 = null;
        t.mNumRedTv2 = null;
        t.mNumRedLayout2 = null;
        t.mNumRedTv3 = null;
        t.mNumRedLayout3 = null;
        t.mNumRedTv4 = null;
        t.mNumRedLayout4 = null;
        t.mNumRedTv5 = null;
        t.mNumRedLayout5 = null;
        t.mNumBlueTv1 = null;
        t.mNumBlueLayout1 = null;
        t.mNumBlueTv2 = null;
        t.mNumBlueLayout2 = null;
        t.mNumRecommendTitleTv = null;
        t.mCountDownH = null;
        t.mCountDownMark0 = null;
        t.mCountDownM = null;
        t.mCountDownMark1 = null;
        t.mCountDownS = null;
        t.mCountDownView = null;
    }
}
