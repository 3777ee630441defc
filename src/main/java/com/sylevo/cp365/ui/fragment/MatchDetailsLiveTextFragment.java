/*
 * Polls the server for live text entries of one play every 15 seconds while the fragment is
 * resumed, and shows them newest first in a RecyclerView. startPolling runs an interval that calls
 * requestLiveText on the main thread. Each request sends lastId, taken from the previous non-empty
 * batch. Each reply is reversed and inserted at the top of liveTextList, the same list the adapter
 * reads. Polling stops in onStop, on a reply whose code isn't "0000", or after a "0000" reply with
 * data when matchState is "2". onViewCreated must have run before any reply arrives, because the
 * handler uses binding and adapter.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentMatchDetailsLiveTextBinding;
import com.sylevo.caibo.databinding.MatchLiveTextBinding;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.GameLiveTextBean;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 文字直播
 */

public class MatchDetailsLiveTextFragment extends BaseFragment {
    private LiveTextAdapter adapter;
    private String playId = "";
    private String lotteryClassCode = "";
    private String matchState = "";
    /**
     * Shared by reference with LiveTextAdapter, so changing it in place and notifying is enough to
     * redraw. The newest entry sits at index 0.
     */
    private ArrayList<GameLiveTextBean.DataBean> liveTextList = new ArrayList<>();
    FragmentMatchDetailsLiveTextBinding binding;
    /**
     * Stays empty until a batch with entries arrives. It then holds the id of that batch's final
     * element in the server's order.
     */
    private String lastId = "";
    /**
     * Interval that drives polling; startPolling replaces it and the stop paths dispose it.
     */
    private Disposable timerDisposable;
    /**
     * The request now running, if any; requestLiveText reads it to skip overlapping ticks.
     */
    private Disposable requestDisposable;

    /**
     * The bundle keys written here are the ones onCreate reads back.
     */
    public static MatchDetailsLiveTextFragment newInstance(String playId, String matchState, String lotteryClassCode) {
        MatchDetailsLiveTextFragment fragment = new MatchDetailsLiveTextFragment();
        Bundle bundle = new Bundle();
        bundle.putString("play_id", playId);
        bundle.putString("matchState", matchState);
        bundle.putString("lottery_class_code", lotteryClassCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fetches entries after lastId on the io scheduler and handles the reply on the main thread,
     * changing list visibility, lastId, the list and the timer.
     */
    private void requestLiveText() {
        // A tick that comes while the previous request is still running is skipped.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            return;
        }
        // bindToLifecycle ties the request to the fragment lifecycle, so it is dropped when the
        // lifecycle ends.
        requestDisposable = dataManager.getGameLiveText(playId, lotteryClassCode, lastId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GameLiveTextBean>bindToLifecycle())
                .subscribe(new Consumer<GameLiveTextBean>() {
                    @Override
                    public void accept(GameLiveTextBean gameLiveTextBean) {
                        if (gameLiveTextBean != null) {
                            if ("0000".equals(gameLiveTextBean.getCode())) {
                                binding.liveTextList.setVisibility(View.VISIBLE);
                                binding.notStartedHint.setVisibility(View.GONE);
                                if (gameLiveTextBean.getData() != null) {
                                    if (gameLiveTextBean.getData().size() > 0) {
                                        // Read before the reverse below, so it is the final entry
                                        // as the server sent it: for a batch [a, b, c], lastId
                                        // becomes c's id.
                                        lastId = gameLiveTextBean.getData().get(gameLiveTextBean.getData().size() - 1).getId();
                                    }
                                    List<GameLiveTextBean.DataBean> textList = gameLiveTextBean.getData();
                                    //反转后插入列表顶部
                                    Collections.reverse(textList);
                                    // Reversed and prepended: with the list holding [x] and the
                                    // batch [a, b, c], the list becomes [c, b, a, x].
                                    liveTextList.addAll(0, textList);
                                    adapter.notifyDataSetChanged();
                                    // With state "2", polling stops after the first "0000" reply
                                    // with non-null data, even if that list is empty.
                                    if ("2".equals(matchState)) {
                                        if (timerDisposable != null) {
                                            timerDisposable.dispose();
                                        }
                                    }
                                }
                            } else {
                                // Any other code hides the list, shows the hint and ends polling
                                // for this resume.
                                binding.liveTextList.setVisibility(View.GONE);
                                binding.notStartedHint.setVisibility(View.VISIBLE);
                                if (timerDisposable != null) {
                                    timerDisposable.dispose();
                                }
                            }
                        }
                    }
                }, new ToastErrorConsumer(getActivity()));
    }


    /**
     * Restarts polling from a fresh interval. Because of the guard in requestLiveText, a slow
     * request makes later ticks pass without a call.
     */
    public void startPolling() {
        // Disposing first keeps repeated onResume calls from leaving two intervals running.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        // Initial delay 0 sends the first request at once, then every 15 s (0, 15, 30 s …). A
        // tick starts a request only when the previous one has finished.
        timerDisposable = Observable.interval(0, 15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        requestLiveText();
                    }

                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the empty-string defaults stay. getString gives null for a key that
        // is absent.
        if (getArguments() != null) {
            playId = getArguments().getString("play_id");
            matchState = getArguments().getString("matchState");
            lotteryClassCode = getArguments().getString("lottery_class_code");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_match_details_live_text,container,false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the interval, so the first request goes out at once on returning to
        // the screen.
        startPolling();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the timer is disposed here; a request already running may still finish and update
        // the list.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.liveTextList.setLayoutManager(manager);
        // The adapter gets the fragment's own list, not a copy, so later addAll calls show up
        // after notifyDataSetChanged.
        adapter = new LiveTextAdapter(liveTextList);
        binding.liveTextList.setAdapter(adapter);
    }


    /**
     * Binds one row layout per entry, reading from the list passed in by the fragment.
     */
    static class LiveTextAdapter extends SingleLayoutAdapter<MatchLiveTextBinding> {
        private ArrayList<GameLiveTextBean.DataBean> items;

        public LiveTextAdapter(ArrayList<GameLiveTextBean.DataBean> list) {
            super(R.layout.item_match_live_text);
            this.items = list;
        }

        @Override
        protected void bindItem(BindingViewHolder<MatchLiveTextBinding> h, int p) {
            GameLiveTextBean.DataBean item = items.get(p);
            // Formats the row as time, apostrophe, two spaces, content: time "45" and content
            // "Goal" give "45'  Goal".
            h.binding.content.setText(item.getTime() + "'" + "  " + item.getContent());
        }

        @Override
        public int getItemCount() {
            // A null or empty list both report zero rows.
            return items == null || items.isEmpty() ? 0 : items.size();
        }

    }
}
