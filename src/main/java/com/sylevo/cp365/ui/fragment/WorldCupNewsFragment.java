/*
 * Shows a paged news feed for one sport under a header grid of matches. loadMatches fills the
 * grid's list, and loadNews fetches news in pages of 20, advancing a page counter after each
 * accepted page. LoadMoreHelper asks for the next page when the end of the list is reached and
 * hides its footer after a short page. Pull-to-refresh reloads both sections, but only while the
 * scroll offset supplied by the host is 0. Video playback is released when a news item is clicked
 * or the fragment stops being visible, and the match grid reloads on every resume.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentWorldCupNewsBinding;
import com.sylevo.caibo.databinding.FragmentWorldcupNewsHeaderBinding;
import com.sylevo.caibo.databinding.FragmentWorldcupNewsMatchBinding;
import com.sylevo.cp365.adapter.WorldCupNewsAdapter;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.caibodata.WorldCupNewsMatch;
import com.sylevo.cp365.helper.LivePlayerManager;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.windo.common.util.CommonHelper;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class WorldCupNewsFragment extends BaseFragment {

    FragmentWorldCupNewsBinding binding;

    FragmentWorldcupNewsHeaderBinding headerBinding;
    private WorldCupNewsAdapter adapter;
    private WorldCupNewsFragment.NewsAdapter matchGridAdapter;
    private LoadMoreHelper loadMoreHelper;
    /**
     * Shared with WorldCupNewsAdapter. A refresh clears it and later pages append to it.
     */
    private ArrayList<SportsHomeInfo.DataEntity> newsList = new ArrayList<>();
    /**
     * Shared with the header grid adapter, which shows at most the first four entries.
     */
    private ArrayList<WorldCupNewsMatch.DataBean> matchList = new ArrayList<>();

    /**
     * Next page to request. A refresh sets it to 1, and each accepted page increments it.
     */
    private int page;
    private String sportId;

    private LinearLayoutManager layoutManager;
    /**
     * Supplied by the host through setScrollOffset. Pull-to-refresh is allowed only while it is 0.
     */
    private int scrollOffset;

    /**
     * The single argument becomes sportId in onCreate.
     */
    public static WorldCupNewsFragment newInstance(String param1) {
        WorldCupNewsFragment fragment = new WorldCupNewsFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * With refresh, paging restarts at page 1 and the list is replaced; without it, the next page
     * is appended.
     */
    private void loadNews(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // Asks for pages of 20 items; the same 20 is the threshold used below to detect the last
        // page.
        dataManager.getSportsHomeInfo(sportId, "1", page, 20, "")
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> binding.ptrFrameLayout.refreshComplete())
                .subscribe(new Consumer<SportsHomeInfo>() {
                    @Override
                    public void accept(SportsHomeInfo sportsHomeInfo) {
                        binding.ptrFrameLayout.refreshComplete();
                        if (sportsHomeInfo == null) {
                            return;
                        }
                        if ("0000".equals(sportsHomeInfo.getCode())) {
                            if (refresh) {
                                newsList.clear();
                            }
                            // After a refresh, page 1 is loaded and page becomes 2, so the next
                            // load-more asks for page 2.
                            page++;
                            newsList.addAll(sportsHomeInfo.getData());
                            adapter.notifyDataSetChanged();
                            // A page shorter than 20, for example 13 items, is taken as the last
                            // one, and the load-more footer is hidden.
                            loadMoreHelper.hideFooter(sportsHomeInfo.getData().size() < 20);
                        } else {
                            // On a non-success code the list and the page counter stay unchanged,
                            // and the server message is shown.
                            showToast(sportsHomeInfo.getMessage());
                        }
                    }
                }, new ToastErrorConsumer());
    }

    /**
     * Replaces the header matches for the current user. A null body or a failed code leaves the
     * grid as it was.
     */
    private void loadMatches() {
        dataManager.getWorldCupNewsMatches(getUserId())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WorldCupNewsMatch>() {
                    @Override
                    public void accept(WorldCupNewsMatch worldCupNewsMatch) throws Exception {
                        if (worldCupNewsMatch == null || !"0000".equals(worldCupNewsMatch.getCode())) {
                            return;
                        }
                        matchList.clear();
                        matchList.addAll(worldCupNewsMatch.getData());
                        matchGridAdapter.notifyDataSetChanged();
                    }
                }, new ToastErrorConsumer(getActivity()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sportId = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_world_cup_news, container, false);
        return binding.getRoot();
    }

    /**
     * Only stores the value for checkCanDoRefresh; nothing is redrawn when it changes.
     */
    public void setScrollOffset(int scrollOffset){
        this.scrollOffset = scrollOffset;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new LinearLayoutManager(binding.recyclerView.getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration2 dividerItemDecoration = new DividerItemDecoration2(getActivity(), 0);
        dividerItemDecoration.setDividerColor(R.color.color_F2F2F2);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new WorldCupNewsAdapter(newsList);
        // onItemClick releases any playing video. onPlayClick removes the news item at pos and
        // redraws the list.
        adapter.setListener(new WorldCupNewsAdapter.OnItemActionListener() {
            @Override
            public void onItemClick() {
                releaseResources();

            }

            @Override
            public void onPlayClick(int pos) {
                newsList.remove(pos);
                adapter.notifyDataSetChanged();
            }
        });


        // The header is inflated against the recycler so it gets matching layout params, but
        // HeaderFooterAdapter attaches it as the first row rather than the inflater.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_worldcup_news_header, binding.recyclerView, false);
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(adapter);
        headerFooterAdapter.addHeaderView(headerBinding.getRoot());
        // The grid sits inside the scrolling list, so its own nested scrolling is off. Two columns
        // with at most four matches give at most two rows.
        headerBinding.matchRecyclerView.setNestedScrollingEnabled(false);
        headerBinding.matchRecyclerView.setLayoutManager(new GridLayoutManager(headerBinding.matchRecyclerView.getContext(), 2));
        matchGridAdapter = new NewsAdapter(matchList);
        headerBinding.matchRecyclerView.setAdapter(matchGridAdapter);
        // Drives paging on the wrapped adapter: reaching the end of the list calls loadNews(false)
        // for the next page.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {
            }

            @Override
            public void onLoadMore() {
                loadNews(false);
            }
        }, binding.recyclerView, headerFooterAdapter);
        binding.ptrFrameLayout.setHorizontalScrollBarEnabled(false);
        setupRefreshHeader(binding.ptrFrameLayout);
        // A pull reloads both the match grid and the first news page.
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMatches();
                loadNews(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh starts only when the host offset is 0 and the list content is scrolled
                // to its top.
                return scrollOffset == 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

    }


    /**
     * First load of both sections. onResume also calls loadMatches, so the grid is requested twice
     * when the fragment first starts.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadMatches();
        loadNews(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the grid on every resume, including after returning from another screen.
        loadMatches();
    }


    /**
     * Binds the header match cards. Boll type "1" keeps the host on the left; "2" swaps host and
     * guest in the names, logos and score.
     */
    static class NewsAdapter extends SingleLayoutAdapter<FragmentWorldcupNewsMatchBinding> {
        private ArrayList<WorldCupNewsMatch.DataBean> matches;
        private CommonHelper textFormatter;


        public NewsAdapter(ArrayList<WorldCupNewsMatch.DataBean> matches) {
            super(R.layout.fragment_worldcup_news_match);
            this.matches = matches;
            textFormatter = new CommonHelper();
        }

        @Override
        protected void bindItem(BindingViewHolder<FragmentWorldcupNewsMatchBinding> holder, int position) {
            final WorldCupNewsMatch.DataBean match = matches.get(position);



            if ("1".equals(match.getBoll_type())) {
                holder.binding.hostname.setText(match.getHostName());
                holder.binding.guestname.setText(match.getGuestName());
                ImageHelper.loadImageWithTransforms(holder.binding.hostlogo.getContext(), match.getHostImage(), holder.binding.hostlogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                ImageHelper.loadImageWithTransforms(holder.binding.guestlogo.getContext(), match.getGuestImage(), holder.binding.guestlogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
            } else if ("2".equals(match.getBoll_type())) {
                // Type "2" puts the guest's data in the host views and the host's data in the
                // guest views.
                holder.binding.hostname.setText(match.getGuestName());
                holder.binding.guestname.setText(match.getHostName());
                ImageHelper.loadImageWithTransforms(holder.binding.hostlogo.getContext(), match.getGuestImage(), holder.binding.hostlogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                ImageHelper.loadImageWithTransforms(holder.binding.guestlogo.getContext(), match.getHostImage(), holder.binding.guestlogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
            }
            holder.binding.matchGroupTv.setText(match.getGroup());
            holder.binding.matchVideoTv.setText(match.getLiveUrl());
            // The icon follows which marker word the live text contains; otherwise any icon left
            // on a recycled card is cleared.
            if (match.getLiveUrl().contains("直播")) {
                holder.binding.matchVideoTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_match_live, 0, 0, 0);
            } else if (match.getLiveUrl().contains("集锦")) {
                holder.binding.matchVideoTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_match_collection, 0, 0, 0);
            } else {
                holder.binding.matchVideoTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            holder.binding.matchStatusInfoTv.setText(match.getMatch_status_name());
            // Status "0" hides the info label and replaces the space in the match time with <br>,
            // putting date and time on two 12sp lines.
            if ("0".equals(match.getMatch_status())) {
                holder.binding.matchStatusInfoTv.setVisibility(View.GONE);
                holder.binding.matchStatusTv.setText(textFormatter.fromHtml(textFormatter.fontText("#444444", ScreenUtil.sp2px(12), match.getMatch_time().replace(" ", "<br>"))));
                // Resets the typeface because a recycled card may still carry the score font.
                holder.binding.matchStatusTv.setTypeface(null);
            } else {
                if ("1".equals(match.getMatch_status())) {
                    // Status "1" colours the label red; every other non-zero status uses grey.
                    holder.binding.matchStatusInfoTv.setTextColor(Color.parseColor("#D93635"));
                } else {
                    holder.binding.matchStatusInfoTv.setTextColor(Color.parseColor("#999999"));
                }
                holder.binding.matchStatusInfoTv.setVisibility(View.VISIBLE);
                // The score font is loaded from the app assets on each bind of a started match.
                Typeface font = Typeface.createFromAsset(holder.binding.matchStatusTv.getContext().getAssets(), "fonts/score_type.ttf");
                holder.binding.matchStatusTv.setTypeface(font);
                if ("1".equals(match.getBoll_type())) {
                    // Scores use 24sp and follow the same order as the team names; for type "2",
                    // guest 2 and host 0 display as 2:0.
                    holder.binding.matchStatusTv.setText(textFormatter.fromHtml(textFormatter.fontText("#444444", ScreenUtil.sp2px(24), match.getHostScore() + ":" + match.getGuestScore())));
                } else if ("2".equals(match.getBoll_type())) {
                    holder.binding.matchStatusTv.setText(textFormatter.fromHtml(textFormatter.fontText("#444444", ScreenUtil.sp2px(24), match.getGuestScore() + ":" + match.getHostScore())));
                }
            }

            // Analysis opens with type 1 or 2 to match the boll type; for any other type the click
            // does nothing.
            holder.itemView.setOnClickListener(view -> {
                if ("1".equals(match.getBoll_type())) {
                    MatchAnalysisActivity.start(view.getContext(), 1, match.getPlayId());
                } else if ("2".equals(match.getBoll_type())) {
                    MatchAnalysisActivity.start(view.getContext(), 2, match.getPlayId());
                }
            });

        }

        // The header grid shows at most four matches.
        @Override
        public int getItemCount() {
            // A null list counts as empty.
            if (matches == null || matches.isEmpty()) {
                return 0;
            } else {
                if (matches.size() >= 4) {
                    return 4;
                } else {
                    return matches.size();
                }
            }
        }
    }

    /**
     * Resets the video views in the news list and releases the shared live player. When the
     * adapter has not been built yet, it returns early and skips both.
     */
    void releaseResources() {
        if (adapter == null) return;
        adapter.resetVideoViews();
        LivePlayerManager.getInstance().release();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint()) {
            releaseResources();
        }
    }

}
