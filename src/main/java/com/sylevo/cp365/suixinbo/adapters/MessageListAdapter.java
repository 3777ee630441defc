/*
 * Renders chat messages in a list, reusing row views through a holder kept in each view's tag, and
 * hides rows whose sender is on a stored block list. getView inflates or reuses a row, fetches the
 * MessageItem for the position, checks its sender id against the "#"-separated ids stored under
 * "key_sns_shield", then either lets the item bind itself or hides the row's left panel.
 * currentView and holder are fields overwritten on every call, so they only reflect the last row
 * handled.
 */
package com.sylevo.cp365.suixinbo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.cp365.suixinbo.b.MessageItem;

import java.util.List;

public class MessageListAdapter extends ArrayAdapter<MessageItem> {

    private int layoutResId;
    private Context context;
    /**
     * Holds the row view most recently produced by getView, replaced on each call.
     */
    private View currentView;//存储当前View
    private MessageViewHolder holder;

    public MessageListAdapter(Context context, int layoutResourceId, List<MessageItem> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            currentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            holder = new MessageViewHolder();
            holder.leftMessage = (RelativeLayout) currentView.findViewById(R.id.leftMessage);
            holder.leftPanel = (RelativeLayout) currentView.findViewById(R.id.leftPanel);
            holder.sender = (TextView) currentView.findViewById(R.id.sender);
            holder.senderLabel = (TextView) currentView.findViewById(R.id.sender_label_tv);
            holder.vipLevelLayout = (LinearLayout) currentView.findViewById(R.id.vip_level_ll);
            holder.vipLevelText = (TextView) currentView.findViewById(R.id.vip_level_tv);

            holder.systemMessage = (TextView) currentView.findViewById(R.id.systemMessage);
            holder.avatar = (ImageView) currentView.findViewById(R.id.leftAvatar);
            // Storing the holder in the tag lets reused rows skip the findViewById lookups below.
            currentView.setTag(holder);
        } else {
            currentView = convertView;
            holder = (MessageViewHolder) currentView.getTag();
        }

        if (position < getCount()) {
            MessageItem message = getItem(position);
            // The block list is reread from preferences for every row, so changes take effect on
            // the next redraw without rebuilding the adapter.
            String idsStr = SettingsPrefs.getStringOrDefault(context, "key_sns_shield", "");
            boolean shield = false;
            // For example "u1#u2" splits into "u1" and "u2"; a sender is blocked only on an exact
            // string match with one of them.
            String[] ids = idsStr.split("#");
            for (int i = 0, size = ids.length; i < size; ++i) {
                if (ids[i].equals(message.getSenderId())) {
                    shield = true;
                    break;
                }
            }
            if (!shield) {
                holder.leftPanel.setVisibility(View.VISIBLE);
                // bindView is implemented by each MessageItem subclass, which fills the holder's
                // views; blocked rows stay in the list but their panel is hidden, so positions are
                // unchanged.
                message.bindView(holder, getContext());
            } else {
                holder.leftPanel.setVisibility(View.GONE);
            }
        }
        return currentView;
    }

    /**
     * Plain view references filled once per inflated row and handed to MessageItem for binding.
     */
    public class MessageViewHolder {

        public RelativeLayout leftMessage;
        public RelativeLayout leftPanel;
        public ImageView avatar;
        public TextView sender;
        public TextView senderLabel;
        public TextView systemMessage;
        public LinearLayout vipLevelLayout;
        public TextView vipLevelText;
    }

}
