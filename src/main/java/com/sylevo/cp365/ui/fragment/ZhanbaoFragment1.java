/*
 * Lists the videos of one match in a RecyclerView with dividers, fetched once by match id when the
 * activity is created. An empty view is shown when the response or its list is missing or empty.
 * The fragment owns videoList and passes that same ArrayList to CollectionAdapter, so refilling it
 * and calling notifyDataSetChanged updates the rows. Tapping a row opens its video URL with a VIEW
 * intent, chosen by the row's jump type, with a download URL as a fallback for one type.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.WorldCupDetailCollection;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ZhanbaoFragment1#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ZhanbaoFragment1 extends BaseFragment {
    /**
     * Read from the "param1" argument; null when no arguments were supplied.
     */
    private String matchId;
    private CollectionAdapter adapter;
    @BindView(R.id.data_recyclerView)
    RecyclerView mDataRecyclerView;
    @BindView(R.id.empty_view)
    NestedScrollView mEmptyView;

    public static ZhanbaoFragment1 newInstance(String matchId) {
        ZhanbaoFragment1 fragment = new ZhanbaoFragment1();
        Bundle args = new Bundle();
        args.putString("param1", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared by reference with CollectionAdapter. Its contents are replaced on each successful,
     * non-empty result.
     */
    private ArrayList<WorldCupDetailCollection.LiveInfoBean.VideoJiJinUrlListBean> videoList = new ArrayList<>();

    private void loadCollection() {
        // Runs the request on the io scheduler and handles the result on the main thread, bound to
        // the fragment's lifecycle. Errors go to ToastErrorConsumer and leave the list and views
        // unchanged.
        dataManager.getWorldCupDetailCollection(matchId).subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WorldCupDetailCollection>() {
            @Override
            public void accept(WorldCupDetailCollection worldCupDetailCollection) throws Exception {
                // A null response, null live info, null list or empty list all show the empty
                // view. Any items already in videoList stay there, but the list is hidden.
                if (worldCupDetailCollection != null && worldCupDetailCollection.getLiveInfo() != null
                        && worldCupDetailCollection.getLiveInfo().getVideoJiJinUrlList() != null &&
                        worldCupDetailCollection.getLiveInfo().getVideoJiJinUrlList().size() !=
                        0) {

                    mDataRecyclerView.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                    // Clearing before addAll replaces the previous items instead of appending to
                    // them.
                    videoList.clear();
                    videoList.addAll(worldCupDetailCollection.getLiveInfo().getVideoJiJinUrlList());
                    adapter.notifyDataSetChanged();
                }else{
                    mDataRecyclerView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }
        }, new ToastErrorConsumer());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the adapter already exists when the callback calls
        // notifyDataSetChanged.
        loadCollection();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchId = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhanbao_fragment1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDataRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration2 divider = new DividerItemDecoration2(getActivity(), 0);
        divider.setDividerColor(R.color.color_F2F2F2);
        mDataRecyclerView.addItemDecoration(divider);
        // The adapter receives the fragment's own videoList, not a copy.
        adapter = new CollectionAdapter(videoList);
        mDataRecyclerView.setAdapter(adapter);
    }


    /**
     * A raw RecyclerView.Adapter, so onBindViewHolder casts each holder to CollectionHolder. That
     * cast holds because onCreateViewHolder only ever returns holders from createHolder.
     */
    static class CollectionAdapter extends RecyclerView.Adapter {

        private ArrayList<WorldCupDetailCollection.LiveInfoBean.VideoJiJinUrlListBean> videos;

        public CollectionAdapter(ArrayList<WorldCupDetailCollection.LiveInfoBean.VideoJiJinUrlListBean> videos) {
            this.videos = videos;
        }

        /**
         * Inflates the row without attaching it to parent; RecyclerView attaches it itself.
         */
        public CollectionHolder createHolder(ViewGroup parent, int viewType) {
            return new CollectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .worldcup_details_item_video, parent, false));
        }

        /**
         * Sets the title and loads the cover image with the same drawable as placeholder and error
         * image. It then installs a click handler that captures this row's bean.
         */
        public void bindHolder(CollectionHolder holder, int position) {
            final WorldCupDetailCollection.LiveInfoBean.VideoJiJinUrlListBean bean = videos.get
                    (position);
            holder.mTitleTv.setText(bean.getVideo_name());
            ImageHelper.loadImageWithTransforms(holder.mCoverIv.getContext(), bean.getVideo_image
                            (),
                    holder.mCoverIv, R.drawable.bg_default_worldcup_news, R.drawable
                            .bg_default_worldcup_news, new Transformation[0]);


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty video URL shows a toast and stops there.
                    if (TextUtils.isEmpty(bean.getVideo_url())) {
                        Toast.makeText(v.getContext(), "视频地址为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // jump_type 1 opens the URL with a VIEW intent and only prints a failure. For 2,
                    // a failure toasts and then falls back to download_url. Any other value does
                    // nothing.
                    if (1 == bean.getJump_type()) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(bean.getVideo_url());
                        intent.setData(content_url);
                        // Only ActivityNotFoundException is caught here, while the jump_type 2
                        // branch catches any Exception.
                        try {
                            v.getContext().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }

                    } else if (2 ==  bean.getJump_type()) {

                        // Records whether the first launch threw, so the download_url launch runs
                        // only after a failure.
                        boolean isError = false;
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(bean
                                    .getVideo_url()));
                            v.getContext().startActivity(intent);
                        } catch (Exception e) {
                            isError = true;
                            Toast.makeText(v.getContext(), "请先安装客户端插件", Toast.LENGTH_SHORT).show();

                        }
                        // 无法打开时转到下载地址
                        if (isError) {
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW", Uri
                                        .parse(bean.getDownload_url()));
                                // A failure of the fallback launch is only printed.
                                v.getContext().startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list.
            return videos == null ? 0 : videos.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindHolder((CollectionHolder) viewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
                viewType) {
            return createHolder(parent, viewType);

        }

        /**
         * The constructor binds mTitleTv and mCoverIv from itemView, so both are set before any
         * bindHolder call.
         */
        static class CollectionHolder
                extends RecyclerView.ViewHolder {

            @BindView(R.id.title_tv)
            TextView mTitleTv;
            @BindView(R.id.cover_iv)
            ImageView mCoverIv;


            public CollectionHolder(View itemView) {

                super(itemView);

                ButterKnife.bind(this, itemView);

            }
        }
    }

}
