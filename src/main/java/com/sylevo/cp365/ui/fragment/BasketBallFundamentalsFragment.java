/*
 * Shows a basketball match analysis (standings, head-to-head history, each team's recent results
 * and upcoming fixtures) fetched by play id through the injected ApiClient. loadData runs once
 * from onActivityCreated and again whenever one of three radio groups changes. Each group sets
 * selectedTeam (all or host) and recordType (1 history, 2 host recent, 3 guest recent), and
 * recordType decides which summary text and list the response redraws. The first response builds
 * the layout managers, adapters and team names, and later responses reuse them. In each record
 * list the last entry is a summary row with win, lost and rate, so the game count and the listed
 * rows leave it out.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentBasketballFundamentalsBinding;
import com.sylevo.cp365.adapter.BasketballHostFutureZhanJiAdapter;
import com.sylevo.cp365.adapter.BasketballHostRecentZhanJiAdapter;
import com.sylevo.cp365.adapter.BasketballZhanJiAdapter;
import com.sylevo.cp365.caibodata.BasketballAnalysisData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.helper.NumberParser;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BasketBallFundamentalsFragment extends BaseFragment {
    public FragmentBasketballFundamentalsBinding binding;
    LayoutInflater inflater;

    /**
     * Values go into the arguments Bundle so they survive fragment recreation; onCreate reads the
     * play id back from it.
     */
    public static BasketBallFundamentalsFragment newInstance(String hname, String gname, String playid) {
        Bundle args = new Bundle();
        args.putString("key_hname", hname);
        args.putString("key_gname", gname);
        args.putString("key_playid", playid);

        BasketBallFundamentalsFragment fragment = new BasketBallFundamentalsFragment();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param prefix  对阵队伍
     * @param total   场数
     * @param win     赢场数
     * @param lost    输场数
     * @param ratenum 胜率
     */
    private String getRecordPreString(String prefix, int total, int win, int lost, String ratenum) {
        DecimalFormat df = new DecimalFormat("##0.0");
        // Builds HTML for Html.fromHtml: grey prefix, the win count in red, the loss count in
        // green, then the grey win rate; e.g. total 10, win 6, lost 4, rate "0.6" renders
        // 近10场，name 6胜 4负 胜率60.0%.
        String recordPreString = "<font color=\"#484848\">近" + total + "场，" + prefix + "</font><font color=\"#EC5B46\">" + win
                + "胜</font><font color=\"#56B749\">" + lost + "负</font><font color=\"#484848\">胜率"
                + getRecord(ratenum) + "</font>";
        return recordPreString;
    }

    private String getRecord(String ratenum) {
        // The rate arrives as a fraction string and 0.0f is the fallback value; "0.625" gives 62.5
        // and "62.5%", and the ##0.0 pattern keeps one integer digit, so 0 gives "0.0%".
        float rate = NumberParser.parseFloatOrDefault(ratenum, 0.0f);
        DecimalFormat df = new DecimalFormat("##0.0");
        return df.format(rate * 100) + "%";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(getActivity());

        // getArguments must be non-null, which holds when the fragment is built through
        // newInstance.
        playId = getArguments().getString("key_playid");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_basketball_fundamentals, container,
                false);
        return binding.getRoot();
    }

    /**
     * Shared filter state for loadData: selectedTeam is sent with the request, and recordType
     * picks what the response redraws, with 0 meaning the first load that fills every section.
     */
    private String selectedTeam = "";
    private String recordFilter = "0";
    private int recordType;
    private String playId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three groups write the same selectedTeam, so a choice in one group also filters the
        // next request for the others, but only that group's summary and list are redrawn.
        binding.clashOfHistoryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // An unmatched id leaves selectedTeam as it was, yet the group still sets
                // recordType and reloads.
                switch (i) {
                    case R.id.clash_of_history_all:
                        selectedTeam = "";
                        break;
                    case R.id.clash_of_history_host:
                        selectedTeam = "host";
                        break;
                }
                recordType = 1;
                loadData();
            }
        });
        binding.recentRecordHostGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.recent_record_host_all:
                        selectedTeam = "";
                        break;
                    case R.id.recent_record_host_host:
                        selectedTeam = "host";
                        break;
                }
                recordType = 2;
                loadData();
            }
        });
        binding.recentRecordGuestGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.recent_record_guest_all:
                        selectedTeam = "";
                        break;
                    case R.id.recent_record_guest_host:
                        selectedTeam = "host";
                        break;
                }
                recordType = 3;
                loadData();
            }
        });


    }

    private BasketballZhanJiAdapter historyAdapter;
    private BasketballHostRecentZhanJiAdapter hostRecentAdapter;
    private BasketballHostRecentZhanJiAdapter guestRecentAdapter;
    private BasketballHostFutureZhanJiAdapter hostFutureAdapter;
    private BasketballHostFutureZhanJiAdapter guestFutureAdapter;

    private List<BasketballAnalysisData.AnalysisBean.HistoryBean.DataBean> historyItems = new ArrayList<>();
    private List<BasketballAnalysisData.AnalysisBean.RecentBean.DataBeanXXX> hostRecentItems = new ArrayList<>();
    private List<BasketballAnalysisData.AnalysisBean.RecentBean.DataBeanXXX> guestRecentItems = new ArrayList<>();

    private boolean firstLoad = true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading here rather than in onViewCreated is needed because dataManager is injected by
        // super.onActivityCreated just above.
        loadData();
    }


    private void loadData() {
        // The error callback is empty, so a failed request leaves the earlier content, or
        // untouched views, on screen.
        dataManager.getBasketballAnalysis(this, playId, selectedTeam, data -> {
            // Adapters are built on the first response only because they take team names from it;
            // the list switch below uses them on every response.
            if (firstLoad) {
                firstLoad = false;
                // Each RecyclerView gets its own layout manager, since one LayoutManager cannot
                // serve two RecyclerViews.
                FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getContext());
                binding.idHistoryZhanji.setLayoutManager(fullyLinearLayoutManager);
                // Adapters start with null data; the switch and the fixtures step below supply
                // their rows.
                historyAdapter = new BasketballZhanJiAdapter(null, data.getHost_name());
                binding.idHistoryZhanji.setAdapter(historyAdapter);
                FullyLinearLayoutManager fullyLinearLayoutManager1 = new FullyLinearLayoutManager(getContext());
                binding.idHostZhanji.setLayoutManager(fullyLinearLayoutManager1);
                hostRecentAdapter = new BasketballHostRecentZhanJiAdapter(null, data.getHost_name());
                binding.idHostZhanji.setAdapter(hostRecentAdapter);
                FullyLinearLayoutManager fullyLinearLayoutManager2 = new FullyLinearLayoutManager(getContext());
                binding.guestZhanji.setLayoutManager(fullyLinearLayoutManager2);
                guestRecentAdapter = new BasketballHostRecentZhanJiAdapter(null, data.getGuest_name());
                binding.guestZhanji.setAdapter(guestRecentAdapter);
                FullyLinearLayoutManager fullyLinearLayoutManager3 = new FullyLinearLayoutManager(getContext());
                binding.idFutureHostZhanji.setLayoutManager(fullyLinearLayoutManager3);
                hostFutureAdapter = new BasketballHostFutureZhanJiAdapter(null, data.getHost_name());
                binding.idFutureHostZhanji.setAdapter(hostFutureAdapter);
                FullyLinearLayoutManager fullyLinearLayoutManager4 = new FullyLinearLayoutManager(getContext());
                binding.idFutureGuestZhanji.setLayoutManager(fullyLinearLayoutManager4);
                guestFutureAdapter = new BasketballHostFutureZhanJiAdapter(null, data.getGuest_name());
                binding.idFutureGuestZhanji.setAdapter(guestFutureAdapter);

                binding.hostName.setText(data.getHost_name());
                binding.recentRecordHostName.setText(data.getHost_name());
                binding.futureHostName.setText(data.getHost_name());
                binding.guestName.setText(data.getGuest_name());
                binding.recentRecordGuestName.setText(data.getGuest_name());
                binding.futureGuestName.setText(data.getGuest_name());
            }

            // Standings use only the first entry's host and guest rows; an empty list swaps the
            // section for its empty view.
            if (data.getAnalysis().getOrder().size() <= 0) {
                binding.jifenLayout.setVisibility(View.GONE);
                binding.jifenEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.idPartJifenHost.setHostData(data.getAnalysis().getOrder().get(0).getHost());
                binding.idPartJifenGuest.setGuestData(data.getAnalysis().getOrder().get(0).getGuest());
            }
            // The last entry of each record list holds the summary (win, lost, rate)
            if (data.getAnalysis().getHistory().size() <= 0 || data.getAnalysis().getHistory().get(0).getData().size() <= 0) {
                binding.fundamentalsLayout.setVisibility(View.GONE);
                binding.clashOfHistoryEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.fundamentalsLayout.setVisibility(View.VISIBLE);
                binding.clashOfHistoryEmpty.setVisibility(View.GONE);
                // With 5 entries the last is the summary, so the text reads 近4场 and takes win,
                // lost and rate from entry 4; only the first load or a history group change
                // rewrites it.
                if (recordType == 0 || recordType == 1) {
                    binding.history.setText(Html.fromHtml(getRecordPreString(data.getHost_name(),
                        data.getAnalysis().getHistory().get(0).getData().size() - 1, data.getAnalysis().getHistory().get(0).getData().get(data.getAnalysis().getHistory().get(0).getData().size() - 1).getWin(),
                        data.getAnalysis().getHistory().get(0).getData().get(data.getAnalysis().getHistory().get(0).getData().size() - 1).getLost(),
                        data.getAnalysis().getHistory().get(0).getData().get(data.getAnalysis().getHistory().get(0).getData().size() - 1).getRate())));
                }
            }

            // The || chain checks each size before any get(0) runs, and both teams need rows or
            // the whole recent section is hidden.
            if (data.getAnalysis().getHost_recent().size() <= 0 || data.getAnalysis().getGuest_recent().size() <= 0 || data.getAnalysis().getHost_recent().get(0).getData().size() <= 0 || data.getAnalysis().getGuest_recent().get(0).getData().size() <= 0) {
                binding.bottomLayout.setVisibility(View.GONE);
                binding.recentEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.recentEmpty.setVisibility(View.GONE);
                // The host text is redrawn only on the first load or a host group change; a guest
                // group change keeps the host text from the earlier response.
                if (recordType == 0 || recordType == 2) {
                    binding.recentHost.setText(Html.fromHtml(getRecordPreString(data.getHost_name(),
                        data.getAnalysis().getHost_recent().get(0).getData().size() - 1, data.getAnalysis().getHost_recent().get(0).getData().get(data.getAnalysis().getHost_recent().get(0).getData().size() - 1).getWin(),
                        data.getAnalysis().getHost_recent().get(0).getData().get(data.getAnalysis().getHost_recent().get(0).getData().size() - 1).getLost(),
                        data.getAnalysis().getHost_recent().get(0).getData().get(data.getAnalysis().getHost_recent().get(0).getData().size() - 1).getRate())));
                }

                // Same rule for the guest text, which only the first load or a guest group change
                // rewrites.
                if (recordType == 0 || recordType == 3) {
                    binding.recentGuest.setText(Html.fromHtml(getRecordPreString(data.getGuest_name(),
                        data.getAnalysis().getGuest_recent().get(0).getData().size() - 1, data.getAnalysis().getGuest_recent().get(0).getData().get(data.getAnalysis().getGuest_recent().get(0).getData().size() - 1).getWin(),
                        data.getAnalysis().getGuest_recent().get(0).getData().get(data.getAnalysis().getGuest_recent().get(0).getData().size() - 1).getLost(),
                        data.getAnalysis().getGuest_recent().get(0).getData().get(data.getAnalysis().getGuest_recent().get(0).getData().size() - 1).getRate())));
                }

            }
            // Here the fixtures section only switches visibility; its adapters are filled at the
            // end of the callback.
            if (data.getAnalysis().getHost_future().size() <= 0 || data.getAnalysis().getGuest_future().size() <= 0 || data.getAnalysis().getHost_future().get(0).getData().size() <= 0 || data.getAnalysis().getGuest_future().get(0).getData().size() <= 0) {
                binding.recordLayout.setVisibility(View.GONE);
                binding.futureEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.recordLayout.setVisibility(View.VISIBLE);
                binding.futureEmpty.setVisibility(View.GONE);
            }

            // A list the server sent empty has no first entry to read rows from.
            boolean hasHistory = data.getAnalysis().getHistory().size() > 0;
            boolean hasHostRecent = data.getAnalysis().getHost_recent().size() > 0;
            boolean hasGuestRecent = data.getAnalysis().getGuest_recent().size() > 0;
            // recordType 0 refills all three lists, and any other value refills only the list of
            // the group that changed. Each loop stops one short of the last entry to skip the
            // summary row, so 5 entries add rows 0 to 3. An empty outer list gives a bound of 0
            // and an empty inner list gives -1; neither adds anything.
            switch (recordType) {
                case 0:
                    // The adapters receive these reused lists, so clearing first keeps rows from
                    // an earlier response out.
                    historyItems.clear();
                    for (int i = 0; i < (hasHistory ? data.getAnalysis().getHistory().get(0).getData().size() - 1 : 0); i++) {
                        historyItems.add(data.getAnalysis().getHistory().get(0).getData().get(i));
                    }
                    historyAdapter.setData(historyItems);
                    historyAdapter.notifyDataSetChanged();

                    hostRecentItems.clear();
                    for (int i = 0; i < (hasHostRecent ? data.getAnalysis().getHost_recent().get(0).getData().size() - 1 : 0); i++) {
                        hostRecentItems.add(data.getAnalysis().getHost_recent().get(0).getData().get(i));
                    }
                    hostRecentAdapter.setData(hostRecentItems);
                    hostRecentAdapter.notifyDataSetChanged();

                    guestRecentItems.clear();
                    for (int i = 0; i < (hasGuestRecent ? data.getAnalysis().getGuest_recent().get(0).getData().size() - 1 : 0); i++) {
                        guestRecentItems.add(data.getAnalysis().getGuest_recent().get(0).getData().get(i));
                    }
                    guestRecentAdapter.setData(guestRecentItems);
                    guestRecentAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    historyItems.clear();
                    for (int i = 0; i < (hasHistory ? data.getAnalysis().getHistory().get(0).getData().size() - 1 : 0); i++) {
                        historyItems.add(data.getAnalysis().getHistory().get(0).getData().get(i));
                    }
                    historyAdapter.setData(historyItems);
                    historyAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    hostRecentItems.clear();
                    for (int i = 0; i < (hasHostRecent ? data.getAnalysis().getHost_recent().get(0).getData().size() - 1 : 0); i++) {
                        hostRecentItems.add(data.getAnalysis().getHost_recent().get(0).getData().get(i));
                    }
                    hostRecentAdapter.setData(hostRecentItems);
                    hostRecentAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    guestRecentItems.clear();
                    for (int i = 0; i < (hasGuestRecent ? data.getAnalysis().getGuest_recent().get(0).getData().size() - 1 : 0); i++) {
                        guestRecentItems.add(data.getAnalysis().getGuest_recent().get(0).getData().get(i));
                    }
                    guestRecentAdapter.setData(guestRecentItems);
                    guestRecentAdapter.notifyDataSetChanged();
                    break;

            }

            // Fixtures are shown in full with no summary row removed, and only when both teams
            // have a list; otherwise both adapters keep their earlier data.
            if (data.getAnalysis().getHost_future().size() > 0 && data.getAnalysis().getGuest_future().size() > 0) {
                hostFutureAdapter.setData(data.getAnalysis().getHost_future().get(0).getData());
                hostFutureAdapter.notifyDataSetChanged();
                guestFutureAdapter.setData(data.getAnalysis().getGuest_future().get(0).getData());
                guestFutureAdapter.notifyDataSetChanged();
            }
        }, throwable -> {
        });
    }

}
