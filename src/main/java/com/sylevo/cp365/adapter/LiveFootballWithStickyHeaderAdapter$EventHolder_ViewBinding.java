/*
 * Connects an EventHolder's view fields to the child views of its row layout and later releases
 * them. The constructor looks up each id inside the given row view and assigns the result directly
 * to the holder's package-visible fields. unbind then nulls those same fields and drops the holder
 * reference, so it can run only once per binding object.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class LiveFootballWithStickyHeaderAdapter$EventHolder_ViewBinding<T extends LiveFootballWithStickyHeaderAdapter.EventHolder> implements Unbinder {
    protected T target;

    /**
     * The target is kept so unbind can clear it later. source must be the inflated row, because
     * every lookup searches only inside it.
     */
    public LiveFootballWithStickyHeaderAdapter$EventHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup fails with an exception when the id is absent or the view has
        // another type, and the quoted text names the field in that message.
        target.issue_tv = Utils.findRequiredViewAsType(source, R.id.issue_tv, "field 'issue_tv'", TextView.class);
        target.league = Utils.findRequiredViewAsType(source, R.id.league, "field 'league'", TextView.class);
        target.match_time = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'match_time'", TextView.class);
        target.host_name = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'host_name'", TextView.class);
        target.guest_name = Utils.findRequiredViewAsType(source, R.id.guest_name, "field 'guest_name'", TextView.class);
        target.match_status1 = Utils.findRequiredViewAsType(source, R.id.match_status1, "field 'match_status1'", TextView.class);
        target.mes_num = Utils.findRequiredViewAsType(source, R.id.mes_num, "field 'mes_num'", TextView.class);
        target.win_same_lost = Utils.findRequiredViewAsType(source, R.id.win_same_lost, "field 'win_same_lost'", TextView.class);
        target.zjtj_count = Utils.findRequiredViewAsType(source, R.id.zjtj_count, "field 'zjtj_count'", TextView.class);
        target.match_result = Utils.findRequiredViewAsType(source, R.id.match_result, "field 'match_result'", TextView.class);
        target.right_img = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'right_img'", ImageView.class);
        target.host_logo = Utils.findRequiredViewAsType(source, R.id.host_logo, "field 'host_logo'", ImageView.class);
        target.guest_logo = Utils.findRequiredViewAsType(source, R.id.guest_logo, "field 'guest_logo'", ImageView.class);
        target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", ImageView.class);
        target.isAtten = Utils.findRequiredViewAsType(source, R.id.isAtten, "field 'isAtten'", ImageView.class);
        // The divider is looked up without a type cast, which matches its plain View field.
        target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
        target.mHostLogoView = Utils.findRequiredViewAsType(source, R.id.fl_host_logo, "field 'mHostLogoView'", FrameLayout.class);
        target.mGuestLogoView = Utils.findRequiredViewAsType(source, R.id.fl_guest_logo, "field 'mGuestLogoView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call ends here, because the first call sets target to null as its last
        // step.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field is nulled so the holder no longer points at the row's views once the binding
        // is cleared.
        target.issue_tv = null;
        target.league = null;
        target.match_time = null;
        target.host_name = null;
        target.guest_name = null;
        target.match_status1 = null;
        target.mes_num = null;
        target.win_same_lost = null;
        target.zjtj_count = null;
        target.match_result = null;
        target.right_img = null;
        target.host_logo = null;
        target.guest_logo = null;
        target.vs = null;
        target.isAtten = null;
        target.mBottomLine = null;
        target.mHostLogoView = null;
        target.mGuestLogoView = null;

        // Clearing the reference last is what makes any later unbind fail the check above.
        this.target = null;
    }
}
