/*
 * Shows a paged list of videos in a pull-to-refresh RecyclerView, ten items per request. It loads
 * the first time the fragment is both created and visible, again on each pull, and appends a page
 * at each load-more. The fragment owns the videos list and hands that same ArrayList to
 * VideoAdapter, so adding to it and calling notifyDataSetChanged is how new rows appear. Playback
 * is inline: VideoAdapter remembers the views of the row it last started, and LivePlayerManager
 * holds the shared player. Both are reset when the fragment hides, a refresh starts, an external
 * link opens, playback ends or the playing row scrolls out of view.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.FragmentWorldCupVideoBinding;
import com.sylevo.caibo.databinding.WorldcupItemVideoBinding;
import com.sylevo.cp365.caibodata.VideoBean;
import com.sylevo.cp365.caibodata.VideoListData;
import com.sylevo.cp365.customview.CustomControl;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.LivePlayerManager;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.ui.activity.VideoFullScreenActivity;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class WorldCupVideoFragment
        extends LazyLoadFragment {

    /**
     * Shared by reference with VideoAdapter. It is cleared only on a successful refresh and
     * appended to on every successful page.
     */
    private ArrayList<VideoBean> videos = new ArrayList<>();
    private VideoAdapter adapter;
    /**
     * The next page to request. It is set to 1 on refresh and incremented only after a successful
     * 0000 response, so a failed request asks for the same page again.
     */
    private int page;
    /**
     * Set from outside through setPosition. Pull-to-refresh is allowed only while it is 0.
     */
    private int position;
    /**
     * Becomes true after the first successful refresh, and from then on onLazyLoad does nothing. A
     * pull refresh still reloads.
     */
    private boolean dataLoaded;
    FragmentWorldCupVideoBinding binding;
    private LoadMoreHelper listController;

    /**
     * Attaches an empty arguments Bundle; nothing in this class reads from it.
     */
    public static WorldCupVideoFragment newInstance() {
        WorldCupVideoFragment fragment = new WorldCupVideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * A refresh starts again at page 1 and replaces the list. Otherwise the next page is appended.
     * Failures close the pull header and reach ToastErrorConsumer, so the list and page stay as they were.
     */
    private void loadVideos(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // Page size is 10. The request runs on the io scheduler and its result is delivered on the
        // main thread, which the view updates below need. bindToLifecycle ties the subscription to
        // the fragment's lifecycle.
        dataManager.getWorldCupVideoList(page, 10).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VideoListData>() {
            @Override
            public void accept(VideoListData videoListData) {
                // The pull header is closed on every response, including a null body or a non-0000
                // code.
                binding.ptrFrameLayout.refreshComplete();
                if (videoListData != null) {
                    // Only code 0000 counts as success. Any other code shows the server message,
                    // and a null response is ignored; both leave the list and page unchanged.
                    if ("0000".equals(videoListData.getCode())) {

                        if (refresh) {
                            dataLoaded = true;
                            videos.clear();
                            // On refresh, an empty first page hides the list and shows the empty
                            // view. A later refresh that returns items swaps them back.
                            if(videoListData.getData().size() > 0){
                                binding.empty.setVisibility(View.GONE);
                                binding.ptrFrameLayout.setVisibility(View.VISIBLE);
                            }else {
                                binding.empty.setVisibility(View.VISIBLE);
                                binding.ptrFrameLayout.setVisibility(View.GONE);
                            }
                        }

                        // Example: a refresh sets page to 1 and a success moves it to 2, so the
                        // next load-more requests page 2.
                        page++;
                        videos.addAll(videoListData.getData());
                        adapter.notifyDataSetChanged();
                        // A page with fewer than 10 items is taken as the last one and the
                        // load-more footer is hidden. A full page of exactly 10 keeps the footer,
                        // and if the next page comes back empty the footer is hidden then.
                        listController.hideFooter(!(videoListData.getData().size() >= 10));
                    } else {
                        showToast(videoListData.getMessage());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                binding.ptrFrameLayout.refreshComplete();
                new ToastErrorConsumer().accept(throwable);
            }
        });
    }


    @Override
    protected void onLazyLoad() {
        // Loads only when the fragment is created and visible to the user and no refresh has
        // succeeded yet. A failed first load leaves dataLoaded false, so a later call tries again.
        if (dataLoaded || !userVisible || !created) {
            return;
        }
        loadVideos(true);
    }

    @Override
    protected void onLazyHide() {
        super.onLazyHide();
        // Leaving the fragment stops inline playback and puts the playing row back to its cover.
        stopPlayback();
    }

    /**
     * Returns the remembered row to its cover state and releases the shared player. Before
     * onViewCreated has built the adapter it does nothing.
     */
    void stopPlayback() {
        if (adapter != null) {
            adapter.resetItemViews();
            LivePlayerManager.getInstance().release();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attempts the first load here as well, subject to the guard in onLazyLoad.
        onLazyLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {


        binding = DataBindingUtil.inflate(inflater, R
                .layout.fragment_world_cup_video, container, false);

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The adapter is not set on the RecyclerView here. It is handed to LoadMoreHelper together
        // with the RecyclerView below.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        // The stop listener routes back to stopPlayback, so opening an external link also releases
        // the shared player.
        adapter = new VideoAdapter(videos, new VideoAdapter.PlayStopListener() {
            @Override
            public void onStopPlayback() {
                stopPlayback();
            }
        });
        listController = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {
            }

            @Override
            public void onLoadMore() {
                // Load-more appends the next page without resetting page.
                loadVideos(false);
            }
        }, binding.recyclerView, adapter);


        setupRefreshHeader(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Playback is stopped before the list is replaced, because the rows are about to
                // be rebound.
                stopPlayback();
                loadVideos(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is allowed only when position is 0 and the content is scrolled
                // to its top.
                return position == 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

    }

    /**
     * Binds VideoBean rows and runs inline playback for one row at a time. playingPosition and the
     * five view fields record which row was last started, so resetItemViews, the scroll listener
     * and playbackListener act on that row.
     */
    static class VideoAdapter
            extends SingleLayoutAdapter<WorldcupItemVideoBinding> {

        private ArrayList<VideoBean> items;
        private PlayStopListener stopListener;
        /**
         * -1 until a row is played. It is not cleared when playback stops, so tapping the same row
         * again takes the resume branch if a player still exists.
         */
        private int playingPosition = -1;
        /**
         * Views of the row most recently started inline. All five are assigned together in the
         * play branch and are null until the first inline play.
         */
        CustomControl controlView;
        TXCloudVideoView videoView;
        ImageView closeButton;
        ImageView coverImage;
        TextView playLabel;

        public VideoAdapter(ArrayList<VideoBean> items, PlayStopListener stopListener) {
            super(R.layout.worldcup_item_video);
            this.items = items;
            this.stopListener = stopListener;

        }

        /**
         * Hides the remembered row's controller and video surface and shows its cover, play button
         * (closeButton) and time label (playLabel). It does not touch the player; callers release
         * it separately.
         */
        public void resetItemViews() {
            if (controlView != null) {
                controlView.setVisibility(View.GONE);
            }
            if (videoView != null) {
                videoView.setVisibility(View.GONE);
            }

            if (coverImage != null) {
                coverImage.setVisibility(View.VISIBLE);
            }
            if (closeButton != null) {
                closeButton.setVisibility(View.VISIBLE);
            }
            if (playLabel != null) {
                playLabel.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void bindItem(final BindingViewHolder<WorldcupItemVideoBinding> holder,
                final int position) {


            // Each bind puts the row into its cover state with the controller hidden, since view
            // holders are reused across items.
            final VideoBean bean = items.get(position);
            holder.binding.titleTv.setText(bean.getTitle());
            holder.binding.timeTv.setText(bean.getVideo_time());
            ImageHelper.loadImageWithTransforms(holder.binding.coverIv.getContext(), bean.getPic(),
                    holder.binding.coverIv, com.sylevo.caibo.R.drawable.bg_default_worldcup_news, com.sylevo.caibo.R.drawable
                            .bg_default_worldcup_news, new Transformation[0]);
            holder.binding.timeTv.setVisibility(View.VISIBLE);
            holder.binding.playButton.setVisibility(View.VISIBLE);
            holder.binding.coverIv.setVisibility(View.VISIBLE);
            holder.binding.control.setVisibility(View.GONE);

            // Touching the video surface toggles the controller on ACTION_DOWN. The listener
            // returns true, so it consumes every touch event on that view.
            holder.binding.videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            if (holder.binding.control.isControllerShowing()) {
                                holder.binding.control.hide();
                            } else {
                                holder.binding.control.showDefault();
                            }
                            break;
                    }
                    return true;
                }
            });

            holder.binding.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without a video URL ignore taps.
                    if (TextUtils.isEmpty(bean.getVideoUrl())) {
                        return;
                    }
                    // isInner "0" stops inline playback and opens the URL in CustomWebActivity.
                    // "1" plays inline. Any other value does nothing.
                    if ("0".equals(bean.getIsInner())) { //外链
                        if (stopListener != null) {
                            stopListener.onStopPlayback();
                        }
                        CustomWebActivity.start(v.getContext(), bean.getVideoUrl(), "示例应用");

                    } else if ("1".equals(bean.getIsInner())) {//内部视频//关闭之前播放的视频
                        // Tapping a different row first returns the previously started row to its
                        // cover state.
                        if (playingPosition != position) {
                            resetItemViews();
                        } else {
                            // Same row with an existing player: toggle play on the current
                            // controller and reveal it, instead of creating a new player.
                            if (LivePlayerManager.getInstance().player != null) {
                                controlView.togglePlay();
                                holder.binding.control.setVisibility(View.VISIBLE);
                                holder.binding.control.showDefault();
                                holder.binding.playButton.setVisibility(View.GONE);
                                holder.binding.timeTv.setVisibility(View.GONE);
                                holder.binding.coverIv.setVisibility(View.GONE);
                                controlView.setPlayEnd(false);
                                return;
                            }
                        }
                        // Starting a new inline play records the position and shows the controller
                        // over the video. It also hides the cover, play button and time label.
                        playingPosition = position;
                        holder.binding.control.setVisibility(View.VISIBLE);
                        holder.binding.control.showDefault();
                        holder.binding.playButton.setVisibility(View.GONE);
                        holder.binding.timeTv.setVisibility(View.GONE);
                        holder.binding.coverIv.setVisibility(View.GONE);
                        // The full-screen button is looked up inside the controller by its id.
                        ImageView fullscreenView = (ImageView) holder.binding.control.findViewById(R.id.mediacontroller_fullscreen);

                        // Remembers this row's views so that resetItemViews, onPlay and onEnded
                        // act on it later.
                        controlView = holder.binding.control;
                        controlView.setPlayEnd(false);
                        videoView = holder.binding.videoView;
                        closeButton = holder.binding.playButton;
                        coverImage = holder.binding.coverIv;
                        playLabel = holder.binding.timeTv;
                        fullscreenView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Starts the full-screen activity with no extras.
                                v.getContext().startActivity(new Intent(v.getContext(), VideoFullScreenActivity.class));
                            }
                        });

                        // The shared manager creates the player with this row's video view and
                        // controller. The player is then attached to the controller, with
                        // playbackListener receiving its callbacks.
                        LivePlayerManager.getInstance().init(v.getContext(), bean.getVideoUrl(),
                                videoView, controlView);
                        controlView.attachPlayer(LivePlayerManager.getInstance().player, playbackListener);
                        controlView.setPlayEnd(false);
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list, otherwise its size.
            return items == null || items.isEmpty() ? 0 : items.size();
        }


        interface PlayStopListener {
            void onStopPlayback();
        }


        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // The scroll listener is added on attach and removed on detach, so it only runs while
            // the adapter is attached.
            recyclerView.addOnScrollListener(scrollListener);

        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            recyclerView.removeOnScrollListener(scrollListener);
        }


        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                // While no seek is pending and a player exists, playback stops once the playing
                // row falls outside the visible range. Example: with playingPosition 2 and visible
                // rows 4 to 7, the player is released and the row reset.
                if (!LivePlayerManager.getInstance().isSeekRequested() && LivePlayerManager.getInstance().player != null) {
                    if (playingPosition < first || playingPosition > last) {
                        LivePlayerManager.getInstance().release();
                        resetItemViews();
                    }
                }
            }
        };

        CustomControl.PlaybackCallback playbackListener = new CustomControl.PlaybackCallback() {
            @Override
            public void onPlay() {
                // Once playback starts, the playing row's play button is hidden.
                closeButton.setVisibility(View.GONE);

            }

            @Override
            public void onPause() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onEnded() {
                // At the end of playback the row returns to its cover state and the shared player
                // is released.
                resetItemViews();
                LivePlayerManager.getInstance().release();
            }
        };

    }

}
