/*
 * super binds the three optional base views, and then the group list and the chat input panel are
 * bound as required views. unbind clears the base fields first, then these two.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.customviews.SnsChatInput;

/**
 * Binds the views of SnsFragment by id.
 */
public class SnsFragment_ViewBinding<T extends SnsFragment> extends BaseFragment_ViewBinding<T> {

  public SnsFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.groupListView = Utils.findRequiredViewAsType(source, R.id.group_listView, "field 'groupListView'", ListView.class);
    // The input panel in the layout must be an SnsChatInput, or the typed lookup throws.
    target.groupInputPanel = Utils.findRequiredViewAsType(source, R.id.group_input_panel, "field 'groupInputPanel'", SnsChatInput.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind sets this.target to null.
    T target = this.target;

    super.unbind();

    target.groupListView = null;
    target.groupInputPanel = null;
  }
}
