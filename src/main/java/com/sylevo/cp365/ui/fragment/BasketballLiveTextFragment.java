/*
 * Shows a match's live text feed, fetched in increments by polling. onResume calls startRefresh,
 * which empties the list, resets the lastId cursor and starts a 15-second timer; each tick calls
 * loadLiveText, which asks for entries using lastId, moves the cursor to the last entry received
 * and inserts the batch at the top of items. items is the same list object TextLiveAdapter reads,
 * so it is changed in place and followed by notifyDataSetChanged. Polling stops in onStop, on a
 * response whose code is not "0000", or after a "0000" response with data when state is "2".
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentBasketballLiveTextBinding;
import com.sylevo.caibo.databinding.ItemBasketballTextliveBinding;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.GameLiveTextBean;
import com.sylevo.cp365.helper.AppUtil;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BasketballLiveTextFragment extends BaseFragment {

    private String playId;
    private String state;

    /**
     * Shared by reference with TextLiveAdapter and kept in display order, each new batch placed
     * ahead of older rows.
     */
    private ArrayList<GameLiveTextBean.DataBean> items = new ArrayList<>();
    private TextLiveAdapter liveAdapter;

    private Disposable refreshDisposable;
    /**
     * Set from the last entry of the most recent non-empty batch and sent with each request.
     * startRefresh resets it together with clearing items, so list and cursor stay in step.
     */
    private String lastId = "";

    FragmentBasketballLiveTextBinding binding;

    public static BasketballLiveTextFragment newInstance(String playId, String state) {
        BasketballLiveTextFragment fragment = new BasketballLiveTextFragment();
        Bundle args = new Bundle();
        args.putString("playId", playId);
        args.putString("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playId = getArguments().getString("playId");
            state = getArguments().getString("state");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_basketball_live_text, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        startRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (refreshDisposable != null)
            refreshDisposable.dispose();
    }

    /**
     * The adapter is created here, before onResume runs startRefresh; the null check in
     * startRefresh covers calls made before this point.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        liveAdapter = new TextLiveAdapter(items);
        binding.recyclerView.setAdapter(liveAdapter);
    }

    static class TextLiveAdapter extends SingleLayoutAdapter<ItemBasketballTextliveBinding> {
        private ArrayList<GameLiveTextBean.DataBean> items;

        public TextLiveAdapter(ArrayList<GameLiveTextBean.DataBean> items) {
            super(R.layout.item_basketball_textlive);
            this.items = items;
        }

        @Override
        protected void bindItem(BindingViewHolder<ItemBasketballTextliveBinding> holder, int position) {
            GameLiveTextBean.DataBean item = items.get(position);
            // The time label joins the period name from AppUtil with the entry's time; the score
            // puts the guest score first, then the host score.
            holder.binding.timeTv.setText(AppUtil.getPeriodName(item.getMatch_status()) + " " + item.getTimeB());
            holder.binding.scoreTv.setText(item.getGuest_score() + "-" + item.getHost_score());
            holder.binding.contentTv.setText(item.getContentB());
        }

        @Override
        public int getItemCount() {
            // A null or empty list reports no rows.
            return items == null || items.isEmpty() ? 0 : items.size();
        }
    }

    private void loadLiveText() {
        dataManager.getBasketballLiveText(playId, "200", lastId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean == null) {
                        return;
                    }
                    // A "0000" code shows the list; any other code shows the empty view and stops
                    // polling until the next startRefresh.
                    if ("0000".equals(bean.getCode())) {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.emptyView.setVisibility(View.GONE);
                        if (bean.getData() == null) {
                            return;
                        }
                        // Remember the last entry id so the next poll only fetches newer entries
                        if (bean.getData().size() > 0) {
                            lastId = bean.getData().get(bean.getData().size() - 1).getIdB();
                        }

                        // Reversing and then inserting at index 0 puts the batch above earlier
                        // rows: a response a, b, c makes the list start c, b, a, followed by what
                        // was there. An empty batch leaves both lastId and items unchanged.
                        List<GameLiveTextBean.DataBean> data = bean.getData();
                        Collections.reverse(data);
                        items.addAll(0, data);

                        liveAdapter.notifyDataSetChanged();

                        // Stop polling once the match state is "2"
                        if ("2".equals(state)) {
                            if (refreshDisposable != null)
                                refreshDisposable.dispose();
                        }
                    } else {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyView.setVisibility(View.VISIBLE);
                        if (refreshDisposable != null)
                            refreshDisposable.dispose();
                    }
                }, new ToastErrorConsumer(getActivity()));
    }


    /**
     * The clear and cursor reset happen before the new timer's first tick, which fires at once, so
     * each resume rebuilds the whole list from the initial cursor.
     */
    public void startRefresh() {
        items.clear();
        if (liveAdapter != null)
            liveAdapter.notifyDataSetChanged();
        lastId = "";
        if (refreshDisposable != null)
            refreshDisposable.dispose();
        // Ticks at 0 seconds and then every 15, each delivered on the main thread, where
        // loadLiveText reads and writes the shared fields.
        refreshDisposable = Observable.interval(0, 15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        loadLiveText();
                    }
                });
    }
}
