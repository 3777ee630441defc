/*
 * Shows a paged, pull-to-refresh list of flavoring bags and sends a tap either to a bag's detail
 * screen or to the buy flow. loadData fetches one page on a background thread and, on the main
 * thread, replaces or extends dataList. dataList is the same list object the adapter reads, so
 * every change is followed by notifyDataSetChanged. The field page records the last page appended,
 * which lets a load-more request ask for the next one. The nested adapter binds each bag's title,
 * price or view label, plan count and up to six distinct expert avatars.
 */
package com.valrovo.expert.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;
import com.valrovo.corelib.util.glideutil.GlideImageLoader;
import com.valrovo.expert.R;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.data.BuyModel;
import com.valrovo.expert.data.FlavoringBagData;
import com.valrovo.expert.util.AppUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FlavoringBagActivity extends BaseActivity {
    private LoadMoreHelper loadMoreHelper;
    private FlavoringBagAdapter adapter;
    private PtrFrameLayout ptrFrameLayout;
    private RecyclerView recyclerView;
    /**
     * Last page successfully added to dataList; a refresh resets it to 1 before the request.
     */
    private int page = 1;
    /**
     * Used both as the request size and as the end-of-list test: a page shorter than 20 items is
     * taken as the last.
     */
    private int pageSize = 20;
    private LinearLayout emptyContent;
    /**
     * Handed to the adapter by reference in initViews, so loadData's clear and addAll change what
     * the adapter shows.
     */
    private ArrayList<FlavoringBagData.ResultBean.DataBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle stateBundle) {
        super.onCreate(stateBundle);
        // The layout must be set before initViews, whose findViewById calls would otherwise find
        // no views.
        setContentView(R.layout.activity_flavoring_bag);
        setTitle("调料包");
        initViews();
    }

    protected void initViews() {
        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptrFrameLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyContent = (LinearLayout) findViewById(R.id.empty_content);
        initPtrFrameLayout(ptrFrameLayout);
        // Pulling the list down reloads from page 1 through the same path as the first load.
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
        adapter = new FlavoringBagAdapter(this, dataList, false);
        adapter.setListener(new FlavoringBagAdapter.OnPlanClickListener() {
            @Override
            public void onPlanClick(String planId, String expertId, String price, boolean fromList) {
                // The rows hand the lottery class code ("206") first and the bag's id second. A bag
                // the row shows as bought opens its detail, as the row tap does.
                for (FlavoringBagData.ResultBean.DataBean bag : dataList) {
                    if (bag.getSauce_id().equals(expertId) && "1".equals(bag.getBuy_status())) {
                        startActivity(FlavoringBagDetailActivity.newIntent(FlavoringBagActivity.this, expertId));
                        return;
                    }
                }
                // Reached only when no bought bag in dataList has this id; the buy screen gets the
                // class code, the bag id as order id and the price.
                BuyModel model = new BuyModel();
                model.setLotteryClassCode(planId);
                model.setOrderId(expertId);
                model.setPrice(price);
                AppUtils.startDoBuyActivity(FlavoringBagActivity.this, model, false);
            }
        });
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener() {
            @Override
            public void onRetry() {

            }

            @Override
            public void onLoadMore() {
                // loadData(false) asks for the page after the current one; page advances only when
                // that page arrives.
                loadData(false);
            }
        }, recyclerView, adapter);
        // Adds a divider between rows, coloured color_f1f1f1.
        DividerItemDecoration2 divider = new DividerItemDecoration2(this, 8);
        divider.setDividerColor(R.color.color_f1f1f1);
        recyclerView.addItemDecoration(divider);
        // First load on creation goes through the refresh path, so the empty view is set from its
        // result.
        loadData(true);
    }

    /**
     * Trace: after a refresh page is 1; a load-more requests page 2 and, on success, sets page to
     * 2; the next requests 3. A failed load-more leaves page unchanged, so a later one asks for
     * the same page again.
     */
    private void loadData(final boolean refresh) {
        showProgress(getString(R.string.str_please_wait));
        if (refresh) {
            page = 1;
        }
        // A refresh asks for page itself, which is 1 here; a load-more asks for page + 1.
        apiService.getFlavoringBagPlanList(getUserName(), refresh ? page : page + 1, pageSize, "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FlavoringBagData>() {
            @Override
            public void accept(FlavoringBagData response) {
                // Both the progress dialog and the pull-to-refresh indicator are closed before the
                // result code is checked, so they close even when the result code is not "0000".
                dismissProgress();
                ptrFrameLayout.refreshComplete();
                // Any result code other than "0000" leaves the list, page and footer as they were.
                if (response != null && response.getResultCode().equals("0000")) {
                    if (refresh) {
                        dataList.clear();
                        // The empty view is only updated on a refresh; a load-more that returns
                        // nothing leaves it as it was.
                        if (response.getResult().getData().size() == 0) {
                            emptyContent.setVisibility(View.VISIBLE);
                        } else {
                            emptyContent.setVisibility(View.GONE);
                        }
                    }
                    if (!refresh) {
                        page++;
                    }
                    dataList.addAll(response.getResult().getData());
                    adapter.notifyDataSetChanged();
                    // Passes true when the page came back short, e.g. 13 items against a pageSize
                    // of 20.
                    loadMoreHelper.hideFooter(response.getResult().getData().size() < pageSize);
                }
            }
        }, new ErrorToastHandler(this));
    }


    /**
     * Reads the list it is given; when readOnly is true, every row tap opens the detail screen
     * instead of calling the listener.
     */
    public static class FlavoringBagAdapter extends RecyclerView.Adapter<FlavoringBagAdapter.PlanViewHolder> {
        private Context context;
        private ArrayList<FlavoringBagData.ResultBean.DataBean> dataList;
        private boolean readOnly;

        private ArrayList<FlavoringBagData.ResultBean.DataBean.ExpertListBean> uniqueExperts = new ArrayList<>();
        private ArrayList<String> expertNames = new ArrayList<>();

        public FlavoringBagAdapter(Context context, ArrayList<FlavoringBagData.ResultBean.DataBean> dataList, boolean readOnly) {
            this.context = context;
            this.dataList = dataList;
            this.readOnly = readOnly;
        }

        @Override
        public PlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            return new PlanViewHolder(LayoutInflater.from(context).inflate(R.layout.item_flavoringbag_list, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public interface OnPlanClickListener {
            /**
             * The list rows always pass "206" as planId, the bag's sauce id as expertId, its
             * discount as price and true for fromList.
             */
            void onPlanClick(String planId, String expertId, String price,boolean fromList);
        }

        /**
         * May stay null; the row tap checks it before calling.
         */
        private OnPlanClickListener listener;

        public void setListener(OnPlanClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(PlanViewHolder holder, int position) {
            final FlavoringBagData.ResultBean.DataBean data = dataList.get(position);
            holder.title.setText(data.getTitle());
            holder.reasonText.setText("推荐理由：" + data.getContent());
            holder.priceText.getPaint().setFakeBoldText(true);
            // A buy_status of "1" marks the bag as bought and shows a view label instead of the
            // discount followed by the unit string.
            if (!TextUtils.isEmpty(data.getBuy_status())&&data.getBuy_status().equals("1")) {
                holder.priceText.setText("查看");
            } else {
                holder.priceText.setText(data.getDiscount() + holder.priceText.getResources().getString(R.string.str_unit));
            }
            holder.priceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!readOnly && listener != null||data.getBuy_status().equals("0")) {
                        listener.onPlanClick("206", data.getSauce_id(), data.getDiscount(), true);
                    }
                }
            });
            // Shows how many plans the bag contains, from its order count.
            holder.countText.setText("共有" + data.getOrder_count() + "场方案");
            // These two lists belong to the adapter and are reused on every bind, so they are
            // cleared first and only hold the current row's experts.
            uniqueExperts.clear();
            expertNames.clear();
            // Keeps the first expert for each name, in list order: names A, B, A, C give three
            // unique experts A, B, C.
            for (int i = 0; i < data.getExpertList().size(); i++) {
                if (!expertNames.contains(data.getExpertList().get(i).getExperts_name())) {
                    expertNames.add(data.getExpertList().get(i).getExperts_name());
                    uniqueExperts.add(data.getExpertList().get(i));
                }
            }
            int size = uniqueExperts.size();
            // The extra avatar marks that there are more than six distinct experts, e.g. eight.
            if (size > 6) {
                holder.moreAvatar.setVisibility(View.VISIBLE);
            } else {
                holder.moreAvatar.setVisibility(View.GONE);
            }
            // Hiding avatars 2 to 6 first stops a recycled holder from keeping avatars of a row
            // that had more experts; avatar1's visibility is not changed here.
            holder.avatar2.setVisibility(View.GONE);
            holder.avatar3.setVisibility(View.GONE);
            holder.avatar4.setVisibility(View.GONE);
            holder.avatar5.setVisibility(View.GONE);
            holder.avatar6.setVisibility(View.GONE);
            // Cases fall through so that up to six distinct expert avatars are shown
            switch (Math.min(size, 6)) {
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                    holder.avatar6.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImage(context, uniqueExperts.get(5).getHead_portrait(), holder.avatar6, R.drawable.user_img_bg, -1);
                case 5:
                    holder.avatar5.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImage(context, uniqueExperts.get(4).getHead_portrait(), holder.avatar5, R.drawable.user_img_bg, -1);
                case 4:
                    holder.avatar4.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImage(context, uniqueExperts.get(3).getHead_portrait(), holder.avatar4, R.drawable.user_img_bg, -1);
                case 3:
                    holder.avatar3.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImage(context, uniqueExperts.get(2).getHead_portrait(), holder.avatar3, R.drawable.user_img_bg, -1);
                case 2:
                    holder.avatar2.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImage(context, uniqueExperts.get(1).getHead_portrait(), holder.avatar2, R.drawable.user_img_bg, -1);
                case 1:
                    GlideImageLoader.loadImage(context, uniqueExperts.get(0).getHead_portrait(), holder.avatar1, R.drawable.user_img_bg, -1);
                    break;
                default:
                    break;
            }
            // A tap on the row opens the detail screen if the adapter is read-only or the bag is
            // bought; otherwise it asks the listener to start the purchase.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (readOnly||"1".equals(data.getBuy_status())) {
                        v.getContext().startActivity(FlavoringBagDetailActivity.newIntent(v.getContext(), data.getSauce_id()));
                    } else {
                        if (listener != null) {
                            listener.onPlanClick("206", data.getSauce_id(), data.getDiscount(), true);
                        }
                    }
                }
            });
        }

        /**
         * Looks up all row views once per inflated item so binds only set their content.
         */
        static class PlanViewHolder extends RecyclerView.ViewHolder {

            private ImageView avatar1, avatar2, avatar3, avatar4, avatar5, avatar6, moreAvatar;
            private TextView title, reasonText, priceText, countText;
            private RelativeLayout itemLayout;

            public PlanViewHolder(View view) {
                super(view);
                title = (TextView) view.findViewById(R.id.tv_title);
                reasonText = (TextView) view.findViewById(R.id.tv_season);
                priceText = (TextView) view.findViewById(R.id.tv_money);
                countText = (TextView) view.findViewById(R.id.tv_num);
                avatar1 = (ImageView) view.findViewById(R.id.iv_head1);
                avatar2 = (ImageView) view.findViewById(R.id.iv_head2);
                avatar3 = (ImageView) view.findViewById(R.id.iv_head3);
                avatar4 = (ImageView) view.findViewById(R.id.iv_head4);
                avatar5 = (ImageView) view.findViewById(R.id.iv_head5);
                avatar6 = (ImageView) view.findViewById(R.id.iv_head6);
                moreAvatar = (ImageView) view.findViewById(R.id.iv_head_more);
                itemLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
            }

        }
    }
}
