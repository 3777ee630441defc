/*
 * A ButterKnife-style view binding for CommentHolder. The constructor finds each view it needs in
 * the inflated comment row and stores it in the matching holder field. unbind sets those fields
 * back to null. The holder is kept in target so that unbind can reach it, and target is cleared
 * afterwards, so unbind can run only once per binding.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.FolderTextView;

public class CommentGroupAdapter$CommentHolder_ViewBinding<T extends CommentGroupAdapter.CommentHolder>
        implements Unbinder {
    /**
     * Holder whose fields are being filled; null once unbind has run.
     */
    protected T target;

    /**
     * findRequiredViewAsType throws an exception naming the field when the id is absent or the
     * view has a different type, so a layout missing any of these ids fails when the holder is
     * created rather than later.
     */
    public CommentGroupAdapter$CommentHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.gamedetailCommentUserImg = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_user_img, "field 'gamedetailCommentUserImg'", ImageView.class);
        target.gamedetailCommentUserName = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_user_name, "field 'gamedetailCommentUserName'", TextView.class);
        target.gamedetailCommentUserGrade = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_user_grade, "field 'gamedetailCommentUserGrade'", RatingBar.class);
        target.gamedetailCommentComplain = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_complain, "field 'gamedetailCommentComplain'", TextView.class);
        target.gamedetailCommentTime = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_time, "field 'gamedetailCommentTime'", TextView.class);
        target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", FolderTextView.class);
        target.gamedetailCommentPhone = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_phone, "field 'gamedetailCommentPhone'", TextView.class);
        target.gamedetailCommentCount = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_count, "field 'gamedetailCommentCount'", TextView.class);
        target.gamedetailCommentEye = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_eye, "field 'gamedetailCommentEye'", TextView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", LinearLayout.class);
        // view_line is looked up as a plain View, so no type check applies to it.
        target.mLineView = Utils.findRequiredView(source, R.id.view_line, "field 'mLineView'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Releases each view reference the constructor stored in the holder.
        target.gamedetailCommentUserImg = null;
        target.gamedetailCommentUserName = null;
        target.gamedetailCommentUserGrade = null;
        target.gamedetailCommentComplain = null;
        target.gamedetailCommentTime = null;
        target.intro = null;
        target.gamedetailCommentPhone = null;
        target.gamedetailCommentCount = null;
        target.gamedetailCommentEye = null;
        target.rlItem = null;
        target.mLineView = null;

        this.target = null;
    }
}
