/*
 * Shows a grid of emoji bitmaps followed by one trailing delete cell and forwards taps to optional
 * listeners. getItemCount adds one slot after the bitmaps, getItemViewType marks that last slot as
 * type 0 (delete) and all others as type 1, onCreateViewHolder picks the layout for each type, and
 * onBindViewHolder attaches a click handler that reports either the emoji's index or a delete.
 * Listeners are checked for null when the click happens, so they can be set before or after
 * binding.
 */
package com.sylevo.cp365.suixinbo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.EmojiDelBinding;
import com.sylevo.caibo.databinding.EmojiItemBinding;
import com.valrovo.expert.binding.BindingViewHolder;

import java.util.ArrayList;

//表情列表Grid 的Adapter
public class EmojiGridAdapter extends RecyclerView.Adapter {

    private OnItemClickListener itemClickListener;
    private OnDeleteListener deleteListener;
    private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    private Context context;

    public EmojiGridAdapter(Context context, ArrayList<Bitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero cells, so no delete cell appears either; otherwise, for
        // example, 23 bitmaps give 24 cells, the 24th being delete.
        return (bitmaps == null || bitmaps.isEmpty()) ? 0 : bitmaps.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position equal to the list size is the slot just past the last bitmap, which is the
        // delete cell; every lower position is an emoji.
        return position == bitmaps.size() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) { //emoji
            EmojiItemBinding itemBinding = (EmojiItemBinding) ((BindingViewHolder) holder).binding;
            // Type 1 only occurs for positions below the list size, so this get stays in range.
            itemBinding.itemEmojiIv.setImageBitmap(bitmaps.get(position));

            // The reported position is this grid's own index, captured at bind time, not an index
            // into any larger list; callers add their own offset.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null)
                        itemClickListener.onItemSelected(position);
                }
            });

        } else if (getItemViewType(position) == 0) { //emoji del
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteListener != null)
                        deleteListener.onDelete();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Type 0 is the single delete cell and gets its own layout; everything else uses the
            // emoji item layout.
            return DeleteViewHolder.createHolder(parent, R.layout.emoji_del_layout);
        } else {
            return EmojiViewHolder.createHolder(parent, R.layout.emoji_item_layout);
        }
    }

    public interface OnDeleteListener {
        void onDelete();
    }

    public interface OnItemClickListener {
        void onItemSelected(int position);
    }

    static class DeleteViewHolder extends BindingViewHolder<EmojiDelBinding> {
        protected DeleteViewHolder() {
            super(null);
        }
    }

    static class EmojiViewHolder extends BindingViewHolder<EmojiItemBinding> {

        protected EmojiViewHolder() {
            super(null);
        }
    }

}
