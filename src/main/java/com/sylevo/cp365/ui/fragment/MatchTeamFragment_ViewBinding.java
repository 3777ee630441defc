/*
 * Binds the pager view of MatchTeamFragment after the base binding and clears it on unbind. The
 * target is read before super.unbind() so the clearing does not depend on the base unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class MatchTeamFragment_ViewBinding<T extends MatchTeamFragment> extends BaseFragment_ViewBinding<T> {
    public MatchTeamFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MatchTeamFragment target = (MatchTeamFragment) this.target;

        super.unbind();

        target.viewPager = null;
    }
}
