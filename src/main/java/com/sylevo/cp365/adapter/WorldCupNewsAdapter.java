/*
 * Renders a mixed news feed in which each entry's type flag and image flag select one of six row
 * layouts: single picture, three pictures, advert, inline video, expert plan or live match. Inline
 * video runs through the LivePlayerManager singleton. The adapter keeps the playing row's position
 * and views in fields, so a scroll listener registered on attach can release the player and
 * restore that row once it leaves the visible range. Taps on rows other than video notify the
 * OnItemActionListener and then open a detail, web or match screen; video rows are driven by their
 * play button.
 */
package com.sylevo.cp365.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.NewsExpertPlanBinding;
import com.sylevo.caibo.databinding.WorldcupNewsItemAdvertisingBinding;
import com.sylevo.caibo.databinding.WorldcupNewsItemVideoBinding;
import com.sylevo.caibo.databinding.WorldcupNewsMatchLiveingBinding;
import com.sylevo.caibo.databinding.WorldcupNewsPicOneBinding;
import com.sylevo.caibo.databinding.WorldcupNewsPicThreeBinding;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.customview.CustomControl;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.LivePlayerManager;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.sylevo.cp365.ui.activity.VideoFullScreenActivity;
import com.valrovo.expert.binding.BindingViewHolder;

import java.util.ArrayList;

public class WorldCupNewsAdapter extends RecyclerView.Adapter {
    /**
     * Views of the row that last started inline playback, captured in the play-button handler;
     * resetVideoViews null-checks each one before use.
     */
    CustomControl videoControl;
    TXCloudVideoView videoView;
    ImageView coverView;
    ImageView playIcon;
    TextView titleView;

    /**
     * Adapter position of the inline video, -1 until a video is started.
     */
    int playingPosition = -1;
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Assumes a LinearLayoutManager; any other layout manager fails this cast.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int first = manager.findFirstVisibleItemPosition();
            int last = manager.findLastVisibleItemPosition();
            // Releases the player only when no seek is pending, a player exists and the playing
            // position lies outside first..last. With rows 4 to 9 visible, a video at position 2
            // is stopped and its row reset.
            if (!LivePlayerManager.getInstance().isSeekRequested() && null != LivePlayerManager.getInstance().player && (playingPosition < first || playingPosition > last)) {
                LivePlayerManager.getInstance().release();
                resetVideoViews();
            }
        }
    };
    /**
     * Handed to the player through attachPlayer. onPlay hides the play icon, onEnded restores the
     * row and releases the player, and pause and resume leave the views as they are.
     */
    CustomControl.PlaybackCallback videoCallback = new CustomControl.PlaybackCallback() {
        @Override
        public void onPlay() {
            playIcon.setVisibility(View.GONE);
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onEnded() {
            resetVideoViews();
            LivePlayerManager.getInstance().release();
        }
    };

    private OnItemActionListener listener;
    private ArrayList<SportsHomeInfo.DataEntity> dataList;

    public WorldCupNewsAdapter(ArrayList<SportsHomeInfo.DataEntity> dataList) {
        this.dataList = dataList;
    }

    /**
     * Returns the captured video row to its idle look: controls and video hidden, cover, play icon
     * and title shown. Each field is null-checked because none of them is set before the first
     * play.
     */
    public void resetVideoViews() {
        if (null != videoControl) {
            videoControl.setVisibility(View.GONE);
        }
        if (null != videoView) {
            videoView.setVisibility(View.GONE);
        }
        if (null != coverView) {
            coverView.setVisibility(View.VISIBLE);
        }
        if (null != playIcon) {
            playIcon.setVisibility(View.VISIBLE);
        }
        if (null != titleView) {
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return null == dataList || dataList.isEmpty() ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        SportsHomeInfo.DataEntity info = dataList.get(position);
        // Flags are checked in order: type -3 gives 5 (live match), -2 gives 4 (expert plan), -1
        // gives 2 (advert), 2 gives 3 (video). Otherwise an image flag of "5" or "6" gives 1
        // (three pictures) and anything else gives 0 (single picture). For example, type 0 with
        // image flag "6" yields 1.
        return -3 == info.getType_flag() ? 5 : -2 == info.getType_flag() ? 4 : (-1 == info.getType_flag() ? 2 : (2 == info.getType_flag() ? 3 : ("5".equals(info.getImage_flag()) || "6".equals(info.getImage_flag()) ? 1 : 0)));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Removed again in onDetachedFromRecyclerView.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // item and position are final so the click handlers below read this binding's values.
        final SportsHomeInfo.DataEntity item = dataList.get(position);
        switch (getItemViewType(position)) {
            case 0:
                final BindingViewHolder<WorldcupNewsPicOneBinding> onePicHolder = (BindingViewHolder<WorldcupNewsPicOneBinding>) holder;
                onePicHolder.binding.timeTv.setText(item.getNick_name() + "  " + item.getCreate_time_f());
                onePicHolder.binding.titleTv.setText(item.getTitle());
                ImageHelper.loadImageWithTransforms(onePicHolder.binding.coverIv.getContext(), item.getCover(), onePicHolder.binding.coverIv, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news);
                // The hot badge shows only when isTop is "1".
                onePicHolder.binding.hotTv.setVisibility("1".equals(item.getIsTop()) ? View.VISIBLE : View.GONE);
                break;
            case 1:
                final BindingViewHolder<WorldcupNewsPicThreeBinding> threePicHolder = (BindingViewHolder<WorldcupNewsPicThreeBinding>) holder;
                threePicHolder.binding.timeTv.setText(item.getNick_name() + "  " + item.getCreate_time_f());
                threePicHolder.binding.titleTv.setText(item.getTitle());
                // Each of the three slots loads its own picture only when the list is long enough
                // and that URL is non-empty. Otherwise the default drawable is set, so a recycled
                // view does not keep an old image. With two pictures, cover0 and cover1 load and
                // cover2 shows the default.
                if (null != item.getPic() && item.getPic().size() > 0 && !TextUtils.isEmpty(item.getPic().get(0)))
                    ImageHelper.loadImageWithTransforms(threePicHolder.binding.cover0.getContext(), item.getPic().get(0), threePicHolder.binding.cover0, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news);
                else
                    threePicHolder.binding.cover0.setImageResource(R.drawable.bg_default_worldcup_news);
                if (null != item.getPic() && item.getPic().size() > 1 && !TextUtils.isEmpty(item.getPic().get(1)))
                    ImageHelper.loadImageWithTransforms(threePicHolder.binding.cover1.getContext(), item.getPic().get(1), threePicHolder.binding.cover1, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news);
                else
                    threePicHolder.binding.cover1.setImageResource(R.drawable.bg_default_worldcup_news);
                if (null != item.getPic() && item.getPic().size() > 2 && !TextUtils.isEmpty(item.getPic().get(2)))
                    ImageHelper.loadImageWithTransforms(threePicHolder.binding.cover2.getContext(), item.getPic().get(2), threePicHolder.binding.cover2, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news);
                else
                    threePicHolder.binding.cover2.setImageResource(R.drawable.bg_default_worldcup_news);
                threePicHolder.binding.hotTv.setVisibility("1".equals(item.getIsTop()) ? View.VISIBLE : View.GONE);
                break;
            case 2:
                final BindingViewHolder<WorldcupNewsItemAdvertisingBinding> adHolder = (BindingViewHolder<WorldcupNewsItemAdvertisingBinding>) holder;
                ImageHelper.loadImageWithTransforms(adHolder.binding.advertisingIv.getContext(), item.getCover(), adHolder.binding.advertisingIv, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news);
                // The advertisingX view reports this row's position through onPlayClick instead of
                // opening the advert.
                adHolder.binding.advertisingX.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (WorldCupNewsAdapter.this.listener != null) {
                            WorldCupNewsAdapter.this.listener.onPlayClick(position);
                        }
                    }
                });
                break;
            case 3:
                final BindingViewHolder<WorldcupNewsItemVideoBinding> videoHolder = (BindingViewHolder<WorldcupNewsItemVideoBinding>) holder;
                videoHolder.binding.timeTv.setText(item.getNick_name() + "  " + item.getCreate_time_f());
                videoHolder.binding.titleTv.setText(item.getTitle());
                if (null != item.getPic() && item.getPic().size() > 0 && !TextUtils.isEmpty(item.getPic().get(0)))
                    ImageHelper.loadImageWithTransforms(videoHolder.binding.coverIv.getContext(), item.getPic().get(0), videoHolder.binding.coverIv, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news);
                else
                    videoHolder.binding.coverIv.setImageResource(R.drawable.bg_default_worldcup_news);
                videoHolder.binding.hotTv.setVisibility("1".equals(item.getIsTop()) ? View.VISIBLE : View.GONE);
                // Binding resets the row to idle, with play button and cover shown and controls
                // hidden, because a recycled holder may still carry an earlier playing state.
                videoHolder.binding.playButton.setVisibility(View.VISIBLE);
                videoHolder.binding.coverIv.setVisibility(View.VISIBLE);
                videoHolder.binding.control.setVisibility(View.GONE);
                // Each touch down on the video surface toggles the controller; returning true
                // consumes the whole gesture.
                videoHolder.binding.videoView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            if (videoHolder.binding.control.isControllerShowing()) {
                                videoHolder.binding.control.hide();
                            } else {
                                videoHolder.binding.control.showDefault();
                            }
                        }
                        return true;
                    }
                });
                videoHolder.binding.playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty URL does nothing. isInner "0" opens the URL in the in-app web
                        // page, "1" plays it inline, and other values do nothing.
                        if (!TextUtils.isEmpty(item.getVideo_urls())) {
                            if ("0".equals(item.getIsInner())) {
                                CustomWebActivity.start(view.getContext(), item.getVideo_urls(), "星河资讯");
                            } else if ("1".equals(item.getIsInner())) {
                                // Tapping a different row first restores the old playing row.
                                // Tapping the same row while a player exists only toggles play and
                                // pause through the controller captured earlier, then returns
                                // without creating a new player.
                                if (playingPosition != position) {
                                    resetVideoViews();
                                } else if (LivePlayerManager.getInstance().player != null) {
                                    videoControl.togglePlay();
                                    videoHolder.binding.control.setVisibility(View.VISIBLE);
                                    videoHolder.binding.control.showDefault();
                                    videoHolder.binding.playButton.setVisibility(View.GONE);
                                    videoHolder.binding.coverIv.setVisibility(View.GONE);
                                    videoControl.setPlayEnd(false);
                                    return;
                                }
                                // From here the tapped row becomes the playing row. Its views are
                                // stored in the shared fields before the player is created, so
                                // later resets and scroll checks act on this row.
                                playingPosition = position;
                                videoHolder.binding.videoView.setVisibility(View.VISIBLE);
                                videoHolder.binding.control.setVisibility(View.VISIBLE);
                                videoHolder.binding.control.showDefault();
                                videoHolder.binding.playButton.setVisibility(View.GONE);
                                videoHolder.binding.coverIv.setVisibility(View.GONE);
                                // The fullscreen button sits inside the controller's layout and
                                // opens VideoFullScreenActivity.
                                ImageView fullScreen = (ImageView) videoHolder.binding.control.findViewById(R.id.mediacontroller_fullscreen);
                                videoControl = videoHolder.binding.control;
                                videoControl.setPlayEnd(false);
                                videoView = videoHolder.binding.videoView;
                                playIcon = videoHolder.binding.playButton;
                                coverView = videoHolder.binding.coverIv;
                                fullScreen.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        view.getContext().startActivity(new Intent(view.getContext(), VideoFullScreenActivity.class));
                                    }
                                });
                                // init must run before attachPlayer, which reads the player that
                                // init has just placed in the singleton.
                                LivePlayerManager.getInstance().init(view.getContext(), item.getVideo_urls(), videoView, videoControl);
                                videoControl.attachPlayer(LivePlayerManager.getInstance().player, videoCallback);
                                videoControl.setPlayEnd(false);
                            }
                        }
                    }
                });
                break;
            case 4:
                final BindingViewHolder<NewsExpertPlanBinding> expertPlanHolder = (BindingViewHolder<NewsExpertPlanBinding>) holder;
                expertPlanHolder.binding.title.setText(item.getTitle());
                expertPlanHolder.binding.time.setText(item.getNick_name() + "  " + item.getCreate_time_f());
                expertPlanHolder.binding.planPrice.setText(item.getPrice());
                ImageHelper.loadImage(expertPlanHolder.binding.expertHead.getContext(), item.getLogo(), expertPlanHolder.binding.expertHead, R.drawable.user_img_bg, R.drawable.user_img_bg);
                break;
            case 5:
                final BindingViewHolder<WorldcupNewsMatchLiveingBinding> matchLiveHolder = (BindingViewHolder<WorldcupNewsMatchLiveingBinding>) holder;
                // Match type "1" puts the host logo on the left and the guest on the right; type
                // "2" swaps the sides and uses the basketball background.
                if ("1".equals(item.getMatchType())) {
                    matchLiveHolder.binding.coverView.setBackgroundResource(R.drawable.bg_news_liveing_football);
                    ImageHelper.loadImage(matchLiveHolder.binding.leftIv.getContext(), item.getHostLogo(), matchLiveHolder.binding.leftIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                    ImageHelper.loadImage(matchLiveHolder.binding.rightIv.getContext(), item.getGuestLogo(), matchLiveHolder.binding.rightIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                } else if ("2".equals(item.getMatchType())) {
                    matchLiveHolder.binding.coverView.setBackgroundResource(R.drawable.bg_news_liveing_basketball);
                    ImageHelper.loadImage(matchLiveHolder.binding.leftIv.getContext(), item.getGuestLogo(), matchLiveHolder.binding.leftIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                    ImageHelper.loadImage(matchLiveHolder.binding.rightIv.getContext(), item.getHostLogo(), matchLiveHolder.binding.rightIv, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                }
                matchLiveHolder.binding.titleTv.setText(item.getTitle());
                break;
        }
        // Video rows do nothing here. Every other row notifies onItemClick first. Live matches
        // then open match analysis with sport 1 or 2, adverts open show_url in the web page,
        // expert plans open nothing, and the rest open the post detail by post_id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (3 == getItemViewType(position)) {
                    //视频点击事件在播放按钮中
                } else {
                    if (WorldCupNewsAdapter.this.listener != null) {
                        WorldCupNewsAdapter.this.listener.onItemClick();
                    }
                    if (5 == getItemViewType(position)) {
                        if ("1".equals(item.getMatchType()))
                            MatchAnalysisActivity.start(view.getContext(), 1, item.getPlayId());
                        else if ("2".equals(item.getMatchType()))
                            MatchAnalysisActivity.start(view.getContext(), 2, item.getPlayId());
                    } else if (4 == getItemViewType(position)) {

                    } else if (2 == getItemViewType(position)) {
                        view.getContext().startActivity(CustomWebActivity.buildUrlIntent(view.getContext(), item.getShow_url()));
                    } else {
                        view.getContext().startActivity(CrazyInfoDetailsActivity.createIntent(view.getContext(), item.getPost_id()));
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each view type to its holder and layout; any type not matched, including 0, gets
        // the single-picture holder.
        return 3 == viewType ? VideoHolder.createHolder(parent, R.layout.worldcup_news_item_video) : 2 == viewType ? AdvertisingHolder.createHolder(parent, R.layout.worldcup_news_item_advertising) : (1 == viewType ? ThreePicHolder.createHolder(parent, R.layout.worldcup_news_pic_three) : (4 == viewType ? ExpertPlanHolder.createHolder(parent, R.layout.item_news_exper_plan) : (5 == viewType ? MatchLiveHolder.createHolder(parent, R.layout.worldcup_news_match_liveing) : OnePicHolder.createHolder(parent, R.layout.worldcup_news_pic_one))));
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Undoes the registration made in onAttachedToRecyclerView.
        recyclerView.removeOnScrollListener(scrollListener);
    }

    /**
     * These holder classes are named only in onCreateViewHolder, through createHolder calls that
     * pass each row's layout.
     */
    static class OnePicHolder extends BindingViewHolder<WorldcupNewsPicOneBinding> {
        protected OnePicHolder() {
            super(null);
        }
    }

    static class ThreePicHolder extends BindingViewHolder<WorldcupNewsPicThreeBinding> {
        protected ThreePicHolder() {
            super(null);
        }
    }

    static class AdvertisingHolder extends BindingViewHolder<WorldcupNewsItemAdvertisingBinding> {
        protected AdvertisingHolder() {
            super(null);
        }
    }

    static class VideoHolder extends BindingViewHolder<WorldcupNewsItemVideoBinding> {
        protected VideoHolder() {
            super(null);
        }
    }

    static class ExpertPlanHolder extends BindingViewHolder<NewsExpertPlanBinding> {
        protected ExpertPlanHolder() {
            super(null);
        }
    }

    static class MatchLiveHolder extends BindingViewHolder<WorldcupNewsMatchLiveingBinding> {
        protected MatchLiveHolder() {
            super(null);
        }
    }

    /**
     * Callbacks for the feed's host: onPlayClick receives an advert row's position from its
     * advertisingX view, and onItemClick fires before any row other than a video row opens its
     * screen.
     */
    public interface OnItemActionListener {
        void onPlayClick(int position);

        void onItemClick();
    }
}
