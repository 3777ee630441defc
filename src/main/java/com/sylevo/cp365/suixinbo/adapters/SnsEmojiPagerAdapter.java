/*
 * Splits a flat list of emoji bitmaps into pages of 23, each page an 8-column grid driven by its
 * own EmojiGridAdapter, whose extra delete cell makes 24 cells, three full rows. A tap on a page's
 * grid is translated back to the index in the full list and forwarded to the pager's emoji
 * listener, and delete taps go to the pager's delete listener. getCount and instantiateItem
 * compute the page count the same way, by rounding the division by 23 up.
 */
package com.sylevo.cp365.suixinbo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;

import java.util.ArrayList;

//一页一页的表情view Adapter
public class SnsEmojiPagerAdapter extends PagerAdapter {

    private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    private Context context;

    private OnPagerEmojiListener emojiListener;
    private OnPagerDeleteListener deleteListener;

    public SnsEmojiPagerAdapter(Context context, ArrayList<Bitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    public void setDeleteListener(OnPagerDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setEmojiListener(OnPagerEmojiListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Ceiling division by 23: 50 bitmaps give 2 full pages plus one partial, 3 pages; 46 give
        // exactly 2; an empty list gives 0.
        return (bitmaps.size() % 23 == 0 ? bitmaps.size() / 23 : bitmaps.size() / 23 + 1);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager treat every page as removed on
        // notifyDataSetChanged, so all pages are rebuilt from the current list.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = null;
        // With an empty list nothing is added and null is returned; getCount is 0 in that case.
        if (bitmaps.size() > 0) {
            int pagesCount = (bitmaps.size() % 23 == 0 ? bitmaps.size() / 23 : bitmaps.size() / 23 + 1);
            // Each page gets its own list holding just its slice of the shared bitmaps.
            ArrayList<Bitmap> bitmapsList = new ArrayList<Bitmap>();
            // Only the last page takes the remainder: with 50 bitmaps, page 2 gets indices 46 to
            // 49; every other page gets exactly 23.
            if (position == (pagesCount - 1)) {
                bitmapsList.addAll(bitmaps.subList(position * 23, bitmaps.size()));
            } else {
                bitmapsList.addAll(bitmaps.subList(position * 23, (position + 1) * 23));
            }
            //根据需求不同从不同Layout布局文件中填充的需要的View
            LayoutInflater li = LayoutInflater.from(context);
            view = li.inflate(R.layout.live_gift_recyclerview, container, false);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.live_gift_recyclerView);
            // 设置layout  每行默认显示的内容个数
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 8));
            EmojiGridAdapter gridAdapter = new EmojiGridAdapter(context, bitmapsList);
            recyclerView.setAdapter(gridAdapter);

            gridAdapter.setItemClickListener(new EmojiGridAdapter.OnItemClickListener() {
                @Override
                public void onItemSelected(int index) {
                    if (emojiListener != null) {
                        // Converts the grid index to the full-list index: on page 2, grid index 3
                        // becomes 2 * 23 + 3 = 49.
                        emojiListener.onEmojiSelected(position * 23 + index);
                    }
                }
            });

            gridAdapter.setDeleteListener(new EmojiGridAdapter.OnDeleteListener() {
                @Override
                public void onDelete() {
                    if (deleteListener != null) {
                        deleteListener.onDelete();
                    }
                }
            });

            // The same view is added and returned so isViewFromObject matches it and destroyItem
            // can remove it.
            container.addView(view);
        }


        return view;

    }

    //监听表情删除事件的回调接口
    public interface OnPagerDeleteListener {
        void onDelete();
    }

    //监听表情点击事件的回调接口
    public interface OnPagerEmojiListener {
        void onEmojiSelected(int position);
    }

}
