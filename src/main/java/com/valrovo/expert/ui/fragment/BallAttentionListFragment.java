/*
 * Shows a paged list of the experts the logged-in user follows, filtered by a class code taken
 * from the fragment arguments. Every refresh, load-more and reload goes through loadData. loadData
 * asks dataRepository for page pageNum with 20 rows on the io scheduler and handles the reply on
 * the main thread. A successful reply appends rows to dataList, which BallAttentionAdapter holds
 * by reference, and then notifies the adapter. onResume refreshes only when an account is present;
 * otherwise it shows the empty text and hides the list.
 */
package com.valrovo.expert.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.Transformation;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;
import com.valrovo.corelib.util.glideutil.GlideImageLoader;
import com.valrovo.expert.R;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.databinding.FragmentBallAttentionListBinding;
import com.valrovo.expert.databinding.ItemBallAttentionLayoutBinding;
import com.valrovo.expert.data.BallAttentionExpertBean;
import com.valrovo.expert.util.StyledTextParser;
import com.valrovo.expert.ui.activity.BallBettingDetailActivity;
import com.valrovo.expert.ui.activity.FigureDetailActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class BallAttentionListFragment extends BaseFragment {
    FragmentBallAttentionListBinding binding;
    private LoadMoreHelper loadMoreHelper;

    /**
     * The adapter receives this same list instance, so clearing or adding rows here followed by
     * notifyDataSetChanged is what updates the rows on screen.
     */
    private ArrayList<BallAttentionExpertBean.ResultBean.DataBean> dataList = new ArrayList<>();
    private BallAttentionAdapter adapter;
    /**
     * The 1-based page to request next. For example, a refresh sets it to 1, and a successful
     * reply raises it to 2, so the next load-more asks for page 2.
     */
    private int pageNum;
    private String expertClassCode;
    /**
     * Holds only the most recent request; every request is also added to disposables, so
     * onDestroyView cancels all of them.
     */
    private io.reactivex.disposables.Disposable disposable;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Stores the class code under "expertClassCode", the key onCreate reads back.
     */
    public static BallAttentionListFragment newInstance(String classCode) {
        BallAttentionListFragment fragment = new BallAttentionListFragment();
        Bundle args = new Bundle();
        args.putString("expertClassCode", classCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, expertClassCode stays null and is passed unchanged to the request.
        if (getArguments() != null) {
            expertClassCode = getArguments().getString("expertClassCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ball_attention_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != disposable) {
            disposable.dispose();
        }
        disposables.clear();

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning to the screen always reloads from page 1.
        if (isLoggedIn()) {
            loadData(true);
        } else {
            // No account: no request is sent, and only the empty text is shown.
            binding.emptyTv.setVisibility(View.VISIBLE);
            binding.ptrFrameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        // The adapter must exist before LoadMoreHelper below, which is given it.
        adapter = new BallAttentionAdapter(dataList);
        DividerItemDecoration2 itemDecoration = new DividerItemDecoration2(getActivity(), 0);
        // Insets the divider by 15dp on the left and right.
        itemDecoration.setLeftOffset(ScreenUtil.dp2px(15));
        itemDecoration.setRightOffset(ScreenUtil.dp2px(15));
        itemDecoration.setDividerColor(R.color.color_f2f2f2);
        binding.recyclerView.addItemDecoration(itemDecoration);


        // Load-more keeps the current rows and fetches the page pageNum already points to.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {

            }

            @Override
            public void onLoadMore() {
                loadData(false);
            }
        }, binding.recyclerView, adapter);

        // The header comes from BaseFragment; a completed pull calls loadData(true).
        initPtrHeader(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadData(true);
            }
        });
    }

    /**
     * refresh=true restarts at page 1 and replaces the rows; false appends the next page. The
     * callbacks use binding, adapter and loadMoreHelper, so this must run only after
     * onViewCreated. Nothing happens while dataRepository is null.
     */
    public void loadData(final boolean refresh) {
        if (null != dataRepository) {
            if (refresh) {
                pageNum = 1;
            }
            final ErrorToastHandler errorHandler = new ErrorToastHandler(getActivity());
            // The page size of 20 pairs with the "< 20" end-of-data check below. getExpertsName()
            // returns "" when no account is present.
            disposable = dataRepository.getMyFocusExperts(getExpertsName(), expertClassCode, pageNum, 20).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<BallAttentionExpertBean>() {
                @Override
                public void accept(BallAttentionExpertBean bean) {
                    // Stops the pull animation whatever the result code is.
                    binding.ptrFrameLayout.refreshComplete();
                    // Only result code "0000" counts as success; any other code leaves dataList
                    // and pageNum unchanged.
                    if (null != bean && "0000".equals(bean.getResultCode())) {
                        if (refresh) {
                            dataList.clear();
                            // Only a refresh decides between the empty text and the list; an empty
                            // later page never changes their visibility.
                            if (bean.getResult().getData().size() == 0) {
                                binding.emptyTv.setVisibility(View.VISIBLE);
                                binding.ptrFrameLayout.setVisibility(View.GONE);
                            } else {
                                binding.emptyTv.setVisibility(View.GONE);
                                binding.ptrFrameLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // Advances after every successful page, including an empty one.
                        pageNum++;

                        dataList.addAll(bean.getResult().getData());
                        adapter.notifyDataSetChanged();

                        // A short page means there are no further pages. For example, 7 rows is
                        // less than 20, so the footer is hidden. Exactly 20 rows keeps the footer,
                        // so one more load may return 0 rows.
                        loadMoreHelper.hideFooter(bean.getResult().getData().size() < 20);
                    }
                }
            }, throwable -> {
                // On failure the page is not advanced, so the next attempt asks for the same page;
                // ErrorToastHandler reports the error.
                binding.ptrFrameLayout.refreshComplete();
                errorHandler.accept(throwable);
            });
            // Registered so that onDestroyView cancels requests still in flight.
            disposables.add(disposable);


        }
    }

    /**
     * BaseFragment calls this when a Marker event arrives; it refetches from page 1.
     */
    @Override
    protected void reload() {
        super.reload();
        loadData(true);
    }

    /**
     * Binds one row per followed expert from the list the fragment passes in.
     */
    static class BallAttentionAdapter extends SingleLayoutAdapter<ItemBallAttentionLayoutBinding> {

        private ArrayList<BallAttentionExpertBean.ResultBean.DataBean> items = new ArrayList<>();
        private StyledTextParser parser;

        public BallAttentionAdapter(ArrayList<BallAttentionExpertBean.ResultBean.DataBean> items) {
            super(R.layout.item_ball_attention_layout);
            this.items = items;
            parser = new StyledTextParser();
        }

        @Override
        protected void bindItem(BindingViewHolder<ItemBallAttentionLayoutBinding> holder, int position) {
            final BallAttentionExpertBean.ResultBean.DataBean item = items.get(position);
            GlideImageLoader.loadImage(holder.binding.itemAttentionHead.getContext(), item.getHEAD_PORTRAIT(), holder.binding.itemAttentionHead, R.drawable.user_img_bg, -1);
            GlideImageLoader.loadImageWithTransforms(holder.binding.itemAttentionLabelIv.getContext(), item.getSMALLPICURL(), holder.binding.itemAttentionLabelIv, -1, -1, new Transformation[0]);
            holder.binding.itemAttentionLabelTv.setText(item.getExpertDes());
            holder.binding.itemAttentionNickName.setText(item.getEXPERTS_NICK_NAME());
            // Builds two 12sp styled segments, a grey label and the fan count in dark grey, joined
            // and turned into styled text by StyledTextParser.
            holder.binding.itemAttentionFans.setText(parser.parse(
                    parser.buildStyleTag("#999999", ScreenUtil.sp2px(12), "粉丝数 ")
                            + parser.buildStyleTag("#333333", ScreenUtil.sp2px(12), item.getALLFANSCOUNT())));

            holder.binding.itemAttentionIntroduction.setText(item.getEXPERTS_INTRODUCTION());

            // Same two-segment pattern; the count of plans on sale is shown in #CE160E.
            holder.binding.itemAttentionSaleNum.setText(parser.parse(
                    parser.buildStyleTag("#999999", ScreenUtil.sp2px(12), "在售方案数 ")
                            + parser.buildStyleTag("#CE160E", ScreenUtil.sp2px(12), item.getNEW_RECOMMEND_NUM())));

            holder.itemView.setOnClickListener(v -> {

                // Class code "001" opens BallBettingDetailActivity and any other code opens
                // FigureDetailActivity; both receive the expert's name and two empty strings.
                if ("001".equals(item.getEXPERTS_CLASS_CODE())) {
                    v.getContext().startActivity(
                            BallBettingDetailActivity.newIntent(v.getContext(), item.getEXPERTS_NAME(), "", ""));
                } else {
                    v.getContext().startActivity(
                            FigureDetailActivity.createIntent(v.getContext(), item.getEXPERTS_NAME(), "", ""));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports 0 rows when the list is null or empty.
            return items != null && !items.isEmpty() ? items.size() : 0;
        }
    }
}
