/*
 * Shows the starting and substitute lineups of both sides of a match in two lists, each list
 * putting one side in a left column and the other in a right column. onCreate reads the arguments,
 * onViewCreated builds both adapters and the column titles, and onActivityCreated then fires one
 * lineup request per side, whose callbacks fill the shared lists. An instance with an empty match
 * time also fetches the previous meeting and nests a second instance for it. That nested instance
 * posts events when its substitutes are empty, and the outer one shows a whole-page empty view
 * only once both events and both empty starting lineups are in.
 */
package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentTeamDetailBinding;
import com.sylevo.cp365.adapter.MatchGroupAdapter;
import com.sylevo.cp365.net.ErrorHandler;
import com.sylevo.cp365.caibodata.MatchGroupData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.event.BackupLineupEvent;
import com.sylevo.cp365.event.HomeLineupEvent;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.LastMatchData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchTeamDetailFragment extends BaseFragment {
    /**
     * Created in onCreateView; every later callback reaches its views through it.
     */
    public FragmentTeamDetailBinding binding;
    /**
     * Set by HomeLineupEvent and BackupLineupEvent respectively; both must be true, together with
     * the two empty flags below, before updateEmptyState acts.
     */
    private boolean firstEventDone;
    private boolean secondEventDone;
    /**
     * Set once a response carries an empty starting lineup and never reset afterwards.
     */
    private boolean homeLineupEmpty;
    private boolean awayLineupEmpty;
    /**
     * The home lists are fed by the first request and shown in the left column through
     * setTeamOneUsers; the away lists by the second request, in the right column. Each is cleared
     * before refilling, so a repeated response replaces its data rather than appending to it.
     */
    private List<MatchGroupData.DataBean.UserBean> homeLineup = new ArrayList<>();
    private List<MatchGroupData.DataBean.UserBean> homeBackup = new ArrayList<>();
    private List<MatchGroupData.DataBean.UserBean> awayLineup = new ArrayList<>();
    private List<MatchGroupData.DataBean.UserBean> awayBackup = new ArrayList<>();

    private String playId;
    private String awayName;
    private String homeName;
    /**
     * Null or empty marks a top-level instance; a non-empty value marks a nested previous-meeting
     * instance.
     */
    private String matchTime;
    private MatchGroupAdapter lineupAdapter;
    private MatchGroupAdapter backupAdapter;
    /**
     * 主队客队标示
     */
    private int type;

    /**
     * The keys written here must match the ones onCreate reads. Passing a null matchTime builds a
     * top-level instance.
     */
    public static MatchTeamDetailFragment newInstance(int type, String playid, String hname, String gname, String matchTime) {

        Bundle args = new Bundle();
        args.putInt("key_type", type);
        args.putString("key_playid", playid);
        args.putString("h_name", hname);
        args.putString("g_name", gname);
        args.putString("key_time", matchTime);
        MatchTeamDetailFragment fragment = new MatchTeamDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The two requests run independently, and each callback dismisses the loading state on its
     * own. Example: type 1 sends side "0" first and "1" second, type 2 sends "1" first and "0"
     * second; with the titles swapped in onViewCreated, side "0" always lands under homeName and
     * side "1" under awayName.
     */
    private void loadTeamData() {
        dataManager.getTeamLineup(this, playId, type == 1 ? "0" : "1", mHttp2Model -> {
            dismissLoading();
            // Only a response with a data body is handled; without one, nothing changes, the empty
            // flags included.
            if (mHttp2Model.getData() != null && mHttp2Model.getData() != null) {
                if (mHttp2Model.getData().getLineup() != null && mHttp2Model.getData().getLineup().size() > 0) {
                    // Either side with a non-empty lineup hides the shared empty label and shows
                    // the list, even if the other side later turns out empty.
                    binding.mainEmpty.setVisibility(View.GONE);
                    binding.firstTeamList.setVisibility(View.VISIBLE);

                    homeLineup.clear();
                    homeLineup.addAll(mHttp2Model.getData().getLineup());
                    lineupAdapter.setTeamOneUsers(homeLineup);
                    lineupAdapter.notifyDataSetChanged();
                } else {
                    // Only this response's side is marked here; the page-wide empty view still
                    // waits for the other side and both events.
                    homeLineupEmpty = true;
                    updateEmptyState();
                }

                if (mHttp2Model.getData().getBackup() != null && mHttp2Model.getData().getBackup().size() > 0) {
                    binding.replaceEmpty.setVisibility(View.GONE);
                    binding.secondTeamList.setVisibility(View.VISIBLE);

                    homeBackup.clear();
                    homeBackup.addAll(mHttp2Model.getData().getBackup());

                    backupAdapter.setTeamOneUsers(homeBackup);
                    backupAdapter.notifyDataSetChanged();
                } else {
                    // Only a nested instance posts; the event tells the outer instance, through
                    // the default EventBus, that the previous meeting had no substitutes for this
                    // side.
                    if (!TextUtils.isEmpty(matchTime))
                        EventBus.getDefault().post(new HomeLineupEvent(true));
                }
            }
        }, new ErrorHandler());

        // Mirrors the first request for the right column, and posts BackupLineupEvent instead of
        // HomeLineupEvent.
        dataManager.getTeamLineup(this, playId, type == 1 ? "1" : "0", mHttp2Model -> {
            dismissLoading();
            if (mHttp2Model.getData() != null && mHttp2Model.getData() != null) {
                if (mHttp2Model.getData().getLineup() != null && mHttp2Model.getData().getLineup().size() > 0) {
                    binding.mainEmpty.setVisibility(View.GONE);
                    binding.firstTeamList.setVisibility(View.VISIBLE);

                    awayLineup.clear();
                    awayLineup.addAll(mHttp2Model.getData().getLineup());
                    lineupAdapter.setTeamTwoUsers(awayLineup);
                    lineupAdapter.notifyDataSetChanged();
                } else {
                    awayLineupEmpty = true;
                    updateEmptyState();
                }

                if (mHttp2Model.getData().getBackup() != null && mHttp2Model.getData().getBackup().size() > 0) {
                    binding.replaceEmpty.setVisibility(View.GONE);
                    binding.secondTeamList.setVisibility(View.VISIBLE);

                    awayBackup.clear();
                    awayBackup.addAll(mHttp2Model.getData().getBackup());

                    backupAdapter.setTeamTwoUsers(awayBackup);
                    backupAdapter.notifyDataSetChanged();
                } else {
                    if (!TextUtils.isEmpty(matchTime))
                        EventBus.getDefault().post(new BackupLineupEvent(true));
                }
            }
        }, new ErrorHandler());
    }

    private void showLastMatch(LastMatchData model) {
        // "0000" is the only response code accepted; any other code, or an empty play id, leaves
        // the previous-meeting area blank.
        if (TextUtils.equals("0000", model.getCode())) {
            LastMatchData.DataBean dataBean = model.getData();
            if (!TextUtils.isEmpty(dataBean.getPlayId())) {
                // The nested instance goes into lastMatchLayout through the child fragment manager
                // and keeps the same type and team names. Its non-empty match time makes it skip
                // loadLastMatch, show the previous-meeting titles and post events instead of
                // judging its own empty state.
                getChildFragmentManager().beginTransaction().add(binding.lastMatchLayout.getId(),
                        newInstance(type, dataBean.getPlayId(), homeName, awayName, dataBean.getMatch_time()))
                        .commit();
            }
        }
    }

    /**
     * The returned Disposable is not kept; bindToLifecycle ends the subscription with the
     * fragment's lifecycle instead.
     */
    @SuppressLint("CheckResult")
    private void loadLastMatch(String playId) {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because showLastMatch commits a fragment transaction. Errors are only printed, and
        // nothing on screen changes.
        ExpertApiClient.getInstance().getLineupFrontPlay(playId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLastMatch, Throwable::printStackTrace);

    }

    /**
     * Example: in a top-level instance, both own starting lineups are empty and the nested
     * instance has posted both events with true, so the list area is hidden and the empty view
     * shown. Any false flag keeps the content, and no path hides the empty view again.
     */
    private void updateEmptyState() {
        if (TextUtils.isEmpty(matchTime) && firstEventDone && secondEventDone
                && homeLineupEmpty && awayLineupEmpty) {
            binding.scrollInterceptView.setVisibility(View.GONE);
            binding.emptyScrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so both adapters exist before any callback uses them. Only a
        // top-level instance looks up the previous meeting.
        if (TextUtils.isEmpty(matchTime)) {
            loadLastMatch(playId);
        }
        loadTeamData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; with no arguments bundle, getArguments() returns
        // null and these reads throw.
        playId = getArguments().getString("key_playid");
        type = getArguments().getInt("key_type");
        homeName = getArguments().getString("h_name");
        awayName = getArguments().getString("g_name");
        matchTime = getArguments().getString("key_time");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_detail, container, false);
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackupLineupEvent event) {
        // The flag takes the event's value, so an event carrying false clears a flag set earlier.
        secondEventDone = event.isEmpty();
        updateEmptyState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeLineupEvent event) {
        firstEventDone = event.isEmpty();
        updateEmptyState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each list gets its own layout manager, since a RecyclerView layout manager cannot be
        // attached to two lists.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext());
        binding.firstTeamList.setLayoutManager(layoutManager);
        lineupAdapter = new MatchGroupAdapter();
        binding.firstTeamList.setAdapter(lineupAdapter);

        FullyLinearLayoutManager secondlayoutManager = new FullyLinearLayoutManager(getContext());
        binding.secondTeamList.setLayoutManager(secondlayoutManager);
        backupAdapter = new MatchGroupAdapter();
        binding.secondTeamList.setAdapter(backupAdapter);

        // Type 1 puts the home name on the left and type 2 the away name; any other value leaves
        // the titles as the layout defines them.
        if (type == 1) {
            binding.lineupLeftName.setText(homeName);
            binding.lineupRightName.setText(awayName);
            binding.backLeftName.setText(homeName);
            binding.backRightName.setText(awayName);
        } else if (type == 2) {
            binding.lineupLeftName.setText(awayName);
            binding.lineupRightName.setText(homeName);
            binding.backLeftName.setText(awayName);
            binding.backRightName.setText(homeName);
        }

        // A nested instance gets the previous-meeting titles and no help icons.
        if (!TextUtils.isEmpty(matchTime)) {
            binding.lineupTitle.setText("上一场交锋首发阵容");
            binding.absenceTitle.setText("上一场交锋替补阵容");
            binding.lineupHelpIcon.setVisibility(View.GONE);
            binding.absenceHelpIcon.setVisibility(View.GONE);
        } else {
            binding.lineupHelpIcon.setVisibility(View.VISIBLE);
            binding.absenceHelpIcon.setVisibility(View.VISIBLE);
        }
        // Each help icon opens a dialog that explains what the starting lineup and the substitute
        // lineup mean.
        binding.lineupHelpIcon.setOnClickListener(v -> showAlertDialog("首发阵容", "指该场比赛对阵双方首发出场的球员"));
        binding.absenceHelpIcon.setOnClickListener(v -> showAlertDialog("替朴阵容", "指该场比赛对阵双方可能替补上场的球员"));
    }
}
