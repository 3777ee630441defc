/*
 * Gives typed access to the views of the fragment_vip_content layout and to five nested bindings
 * for layouts included inside it. The constructor resolves all of them once, by slot, through
 * mapBindings. Two static tables tell mapBindings where each piece goes: INCLUDED_LAYOUTS names
 * each included layout, the container slot it sits under and the slot its binding fills, while
 * VIEWS_WITH_IDS maps resource ids to slots. This binding declares no variables, so its refresh
 * cycle only passes work to the nested bindings: invalidateAll marks them and itself dirty,
 * hasPendingBindings asks them in turn, and executeBindings runs each one in a fixed order.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class FragmentVipContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Sized to the same 45 slots that mapBindings fills, so every include slot below must stay
        // under 45.
        IncludedLayouts bi_fangContentBinding = new IncludedLayouts(45);
        INCLUDED_LAYOUTS = bi_fangContentBinding;
        // Read each call as: under the view in slot 2, include the named layout, put its binding
        // in slot 15 and inflate it from that layout resource. The constructor casts slot 15 to
        // VipBigDataContentLayoutBinding, so the slot numbers here and there must change together.
        INCLUDED_LAYOUTS.setIncludes(2, new String[]{"vip_big_data_content_layout"}, new int[]{15},
                new int[]{R.layout.vip_big_data_content_layout});
        INCLUDED_LAYOUTS.setIncludes(7, new String[]{"ji_shi_qiu_content_layout"}, new int[]{19},
                new int[]{R.layout.ji_shi_qiu_content_layout});
        INCLUDED_LAYOUTS.setIncludes(6, new String[]{"bi_fang_content_layout"}, new int[]{18},
                new int[]{R.layout.bi_fang_content_layout});
        INCLUDED_LAYOUTS.setIncludes(5, new String[]{"shang_ting_content_layout"}, new int[]{17},
                new int[]{R.layout.shang_ting_content_layout});
        // The container slots 2, 4, 5, 6 and 7 are also kept as layout fields by the constructor,
        // while slots 15 to 19 hold the five nested bindings.
        INCLUDED_LAYOUTS.setIncludes(4, new String[]{"sai_qian_content_layout"}, new int[]{16},
                new int[]{R.layout.sai_qian_content_layout});
        // Views found by id take the slots left free by tagged views (0 to 7) and nested bindings
        // (15 to 19): slots 8 to 14 and 20 to 44. For example, R.id.tvApplyVIP put with 44 becomes
        // objs[44], which is cast to tvApplyVip.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.shengfuzhishu_empty, 8);
        VIEWS_WITH_IDS.put(R.id.bigDataEmpty, 9);
        VIEWS_WITH_IDS.put(R.id.xinshui_empty, 10);
        VIEWS_WITH_IDS.put(R.id.saiQianEmpty, 11);
        VIEWS_WITH_IDS.put(R.id.shangTingEmpty, 12);
        VIEWS_WITH_IDS.put(R.id.biFaEmpty, 13);
        VIEWS_WITH_IDS.put(R.id.jinShiQiouEmpty, 14);
        VIEWS_WITH_IDS.put(R.id.tv_empty, 20);
        VIEWS_WITH_IDS.put(R.id.scroll, 21);
        VIEWS_WITH_IDS.put(R.id.shengfuzhishu_title_ll, 22);
        VIEWS_WITH_IDS.put(R.id.shengfuzhishu_what_iv, 23);
        VIEWS_WITH_IDS.put(R.id.shengfuzhishu_content_view, 24);
        VIEWS_WITH_IDS.put(R.id.win_rate_tv, 25);
        VIEWS_WITH_IDS.put(R.id.win_histogram_iv, 26);
        VIEWS_WITH_IDS.put(R.id.same_rate_tv, 27);
        VIEWS_WITH_IDS.put(R.id.same_histogram_iv, 28);
        VIEWS_WITH_IDS.put(R.id.lose_rate_tv, 29);
        VIEWS_WITH_IDS.put(R.id.lose_histogram_iv, 30);
        VIEWS_WITH_IDS.put(R.id.linearLayout11, 31);
        VIEWS_WITH_IDS.put(R.id.bigdata_what_iv, 32);
        VIEWS_WITH_IDS.put(R.id.xinshui_title_ll, 33);
        VIEWS_WITH_IDS.put(R.id.xinshui_what_iv, 34);
        VIEWS_WITH_IDS.put(R.id.xinshui_content_tv, 35);
        VIEWS_WITH_IDS.put(R.id.linearLayout12, 36);
        VIEWS_WITH_IDS.put(R.id.match_before_what_iv, 37);
        VIEWS_WITH_IDS.put(R.id.linearLayout13, 38);
        VIEWS_WITH_IDS.put(R.id.injury_what_iv, 39);
        VIEWS_WITH_IDS.put(R.id.linearLayout14, 40);
        VIEWS_WITH_IDS.put(R.id.bifa_what_iv, 41);
        VIEWS_WITH_IDS.put(R.id.linearLayout15, 42);
        VIEWS_WITH_IDS.put(R.id.probability_what_iv, 43);
        VIEWS_WITH_IDS.put(R.id.tvApplyVIP, 44);
    }

    @Nullable
    public final View biFaEmpty;
    @NonNull
    public final ImageView bifaWhatIv;
    /**
     * Nested binding for the layout included under contentLayout (slot 6). Its inner views are
     * reached through this object, not through fields of this class.
     */
    @Nullable
    public final BiFangContentBinding biFangContent;
    @Nullable
    public final View bigDataEmpty;
    @Nullable
    public final VipBigDataContentLayoutBinding bigDataContent;
    @NonNull
    public final ImageView bigdataWhatIv;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView injuryWhatIv;
    @Nullable
    public final JiShiQiuContentLayoutBinding jiShiQiuContent;
    @Nullable
    public final View jinShiQiouEmpty;
    @NonNull
    public final ConstraintLayout jinShiQiuLayout;
    @NonNull
    public final LinearLayout linearLayout11;
    @NonNull
    public final LinearLayout linearLayout12;
    @NonNull
    public final LinearLayout linearLayout13;
    @NonNull
    public final LinearLayout linearLayout14;
    @NonNull
    public final LinearLayout linearLayout15;
    @NonNull
    public final ImageView loseHistogramIv;
    @NonNull
    public final TextView loseRateTv;
    @NonNull
    public final ImageView matchBeforeWhatIv;
    @NonNull
    public final ImageView probabilityWhatIv;
    @NonNull
    public final ConstraintLayout saiQianLayout;
    @Nullable
    public final View saiQianEmpty;
    @Nullable
    public final SaiQianContentLayoutBinding saiQianContent;
    @NonNull
    public final ImageView sameHistogramIv;
    @NonNull
    public final TextView sameRateTv;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final ConstraintLayout scoreLayout;
    @Nullable
    public final View shangTingEmpty;
    @NonNull
    public final ConstraintLayout shangTingLayout;
    @Nullable
    public final ShangTingContentLayoutBinding shangTingContent;
    @NonNull
    public final LinearLayout shengfuzhishuContentView;
    @Nullable
    public final View shengfuzhishuEmpty;
    @NonNull
    public final RelativeLayout shengfuzhishuLayout;
    @NonNull
    public final LinearLayout shengfuzhishuTitleLl;
    @NonNull
    public final ImageView shengfuzhishuWhatIv;
    @NonNull
    public final TextView tvApplyVip;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final ImageView winHistogramIv;
    @NonNull
    public final TextView winRateTv;
    @NonNull
    public final TextView xinshuiContentTv;
    @Nullable
    public final View xinshuiEmpty;
    @NonNull
    public final RelativeLayout xinshuiLayout;
    @NonNull
    public final LinearLayout xinshuiTitleLl;
    @NonNull
    public final ImageView xinshuiWhatIv;
    /**
     * Bitmask of pending changes, guarded by synchronized(this) in every method that reads or
     * writes it. It is -1 only until the constructor's invalidateAll overwrites it, and
     * executeBindings resets it to 0.
     */
    private long pendingFlags = -1;
    /**
     * Root of the layout, taken from slot 0 and kept private.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Resolves all 45 slots in one pass, casts each one to its field type and attaches the five
     * nested bindings. The 5 passed to super is the number of local fields the base class tracks.
     * If a view's type does not match its cast, a ClassCastException is thrown here.
     */
    public FragmentVipContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        // mapBindings walks the tree once and places tagged views, id-listed views and the
        // bindings of inflated includes into the array by slot. A slot it finds nothing for stays
        // null.
        Object[] objs = mapBindings(bindingComponent, root, 45, INCLUDED_LAYOUTS, VIEWS_WITH_IDS);
        this.biFaEmpty = (View) objs[13];
        this.contentLayout = (ConstraintLayout) objs[6];
        // Clearing the tag after mapping removes the slot marker mapBindings used to find this
        // view, which leaves the tag free for other uses.
        this.contentLayout.setTag(null);
        this.bifaWhatIv = (ImageView) objs[41];
        this.scoreLayout = (ConstraintLayout) objs[2];
        this.scoreLayout.setTag(null);
        this.bigDataEmpty = (View) objs[9];
        this.bigdataWhatIv = (ImageView) objs[32];
        this.injuryWhatIv = (ImageView) objs[39];
        this.jinShiQiouEmpty = (View) objs[14];
        this.jinShiQiuLayout = (ConstraintLayout) objs[7];
        this.jinShiQiuLayout.setTag(null);
        this.linearLayout11 = (LinearLayout) objs[31];
        this.linearLayout12 = (LinearLayout) objs[36];
        this.linearLayout13 = (LinearLayout) objs[38];
        this.linearLayout14 = (LinearLayout) objs[40];
        this.linearLayout15 = (LinearLayout) objs[42];
        this.loseHistogramIv = (ImageView) objs[30];
        this.loseRateTv = (TextView) objs[29];
        this.matchBeforeWhatIv = (ImageView) objs[37];
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.probabilityWhatIv = (ImageView) objs[43];
        this.saiQianLayout = (ConstraintLayout) objs[4];
        this.saiQianLayout.setTag(null);
        this.saiQianEmpty = (View) objs[11];
        this.sameHistogramIv = (ImageView) objs[28];
        this.sameRateTv = (TextView) objs[27];
        this.scroll = (NestedScrollView) objs[21];
        this.shangTingEmpty = (View) objs[12];
        this.shangTingLayout = (ConstraintLayout) objs[5];
        this.shangTingLayout.setTag(null);
        this.shengfuzhishuContentView = (LinearLayout) objs[24];
        this.shengfuzhishuEmpty = (View) objs[8];
        this.shengfuzhishuLayout = (RelativeLayout) objs[1];
        this.shengfuzhishuLayout.setTag(null);
        this.shengfuzhishuTitleLl = (LinearLayout) objs[22];
        this.shengfuzhishuWhatIv = (ImageView) objs[23];
        this.biFangContent = (BiFangContentBinding) objs[18];
        // Makes this binding the parent of the nested one, so the nested binding's rebind requests
        // go through this binding.
        setContainedBinding(this.biFangContent);
        this.bigDataContent = (VipBigDataContentLayoutBinding) objs[15];
        setContainedBinding(this.bigDataContent);
        this.jiShiQiuContent = (JiShiQiuContentLayoutBinding) objs[19];
        setContainedBinding(this.jiShiQiuContent);
        this.saiQianContent = (SaiQianContentLayoutBinding) objs[16];
        setContainedBinding(this.saiQianContent);
        this.shangTingContent = (ShangTingContentLayoutBinding) objs[17];
        setContainedBinding(this.shangTingContent);
        this.tvApplyVip = (TextView) objs[44];
        this.tvEmpty = (TextView) objs[20];
        this.winHistogramIv = (ImageView) objs[26];
        this.winRateTv = (TextView) objs[25];
        this.xinshuiContentTv = (TextView) objs[35];
        this.xinshuiEmpty = (View) objs[10];
        this.xinshuiLayout = (RelativeLayout) objs[3];
        this.xinshuiLayout.setTag(null);
        this.xinshuiTitleLl = (LinearLayout) objs[33];
        this.xinshuiWhatIv = (ImageView) objs[34];
        // Stores this binding on the root view so DataBindingUtil can return it later for the same
        // view. invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentVipContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVipContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_vip_content and creates the matching binding class.
        // The cast holds because that layout maps to this class.
        return (FragmentVipContentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_vip_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentVipContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged as fragment_vip_content, variant 0. Any other tag, or no tag
        // at all, throws instead of mapping the wrong tree.
        if ("layout/fragment_vip_content_0".equals(view.getTag())) {
            return new FragmentVipContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one synchronized block means a concurrent
        // invalidateAll is either consumed by this pass or left set for the next one.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // No expressions are bound at this level, so a pass only runs the nested bindings, in the
        // same order invalidateAll marks them.
        executeBindingsOn(this.bigDataContent);
        executeBindingsOn(this.saiQianContent);
        executeBindingsOn(this.shangTingContent);
        executeBindingsOn(this.biFangContent);
        executeBindingsOn(this.jiShiQiuContent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings clears
            // it.
            this.pendingFlags = 32;
        }
        // Each nested binding is marked dirty as well, so the next pass refreshes the whole tree
        // and not just this level.
        this.bigDataContent.invalidateAll();
        this.saiQianContent.invalidateAll();
        this.shangTingContent.invalidateAll();
        this.biFangContent.invalidateAll();
        this.jiShiQiuContent.invalidateAll();
        // Schedules a later pass instead of running executeBindings right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first. Only when they are clear are the nested
            // bindings asked, in order, and the first one with pending work returns true.
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        if (this.bigDataContent.hasPendingBindings()) {
            return true;
        } else if (this.saiQianContent.hasPendingBindings()) {
            return true;
        } else if (this.shangTingContent.hasPendingBindings()) {
            return true;
        } else if (this.biFangContent.hasPendingBindings()) {
            return true;
        } else if (this.jiShiQiuContent.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }
}
