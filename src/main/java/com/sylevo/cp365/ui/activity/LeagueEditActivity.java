/*
 * Lets the user manage their "my" leagues: reorder them by dragging, move them back to their
 * groups, or add leagues from the groups. initComponent fetches all groups. setupViews puts the
 * "wode" group into the drag view and inflates one unsigned list per other group into mHiddenLl,
 * in leagueGroups order. Each move between these views updates addedLeagues and deletedLeagues
 * against myLeagues, the last loaded or saved list. The done button sends the order, the additions
 * and the deletions through editLeagues. finish hands the same three strings to
 * MatchEditIntentService when the "my" order differs from initialState.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.ItemStateListener;
import com.sylevo.cp365.callback.ItemValueListener;
import com.sylevo.cp365.callback.ViewHolderClickListener;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.LeagueEdit;
import com.sylevo.cp365.customview.CrazyDragRecyclerView;
import com.sylevo.cp365.customview.CrazyUnsignedRecyclerView;
import com.sylevo.cp365.event.LeagueChangeEvent;
import com.sylevo.cp365.event.LeagueSelectEvent2;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.service.MatchEditIntentService;
import com.valrovo.corelib.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LeagueEditActivity extends BaseActivity {

    @BindView(R.id.league_dragView)
    CrazyDragRecyclerView mLeagueDragView;
    @BindView(R.id.quit_btn_iv)
    ImageView mQuitBtnIv;
    @BindView(R.id.my_channel_title_tv)
    TextView mMyChannelTitleTv;
    @BindView(R.id.hidden_ll)
    LinearLayout mHiddenLl;

    /**
     * Becomes true when edit mode starts and is reset only after a successful save.
     */
    private boolean editing;
    private ArrayList<LeagueEdit.DataBean> allLeagueData = new ArrayList<>();
    /**
     * Leagues added in this session that were not in myLeagues.
     */
    ArrayList<LeagueEdit.DataBean.MatchListBean> addedLeagues = new ArrayList<>();
    /**
     * Leagues removed in this session that were in myLeagues.
     */
    ArrayList<LeagueEdit.DataBean.MatchListBean> deletedLeagues = new ArrayList<>();
    /**
     * The "my" list as last loaded or saved. Both delta lists are measured against it.
     */
    ArrayList<LeagueEdit.DataBean.MatchListBean> myLeagues = new ArrayList<>();
    /**
     * The non-"wode" groups that have a list. Entry i matches child i of mHiddenLl, and
     * updateLeagueLists relies on that.
     */
    ArrayList<LeagueEdit.DataBean> leagueGroups = new ArrayList<>();
    /**
     * The buildMineParam string at the last load or save, which finish compares against.
     */
    private String initialState = "";

    @OnClick(R.id.league_edit_close)
    void closeX() {
        finish();
    }

    @Override
    public void finish() {
        // only sync when the order of "my" leagues actually changed
        if (mLeagueDragView != null && !buildMineParam().equals(initialState)) {
            LogUtil.logInfo("================= LeagueEditActivity finish()");
            Intent service = new Intent(this, MatchEditIntentService.class);
            service.putExtra("mine", buildMineParam());
            service.putExtra("add", buildAddParam());
            service.putExtra("delete", buildDeleteParam());
            startService(service);
        }
        super.finish();
        // Replaces the default exit animation with push_bottom_out; 0 gives no animation to the
        // screen that appears.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_edit);
        initComponent();
    }

    @OnClick(R.id.quit_btn_iv)
    void quit() {
        // The first tap enters edit mode and shows the complete icon, and the next tap saves.
        // editing stays true if the save fails, so the user can tap again.
        if (!editing) {
            mLeagueDragView.startEdit();
            mQuitBtnIv.setImageResource(R.drawable.icon_channel_complete);
            editing = true;
        } else {
            submitChanges();
        }
    }

    private void submitChanges() {
        // The loading dialog is dismissed on both the success path and the error path.
        showLoading(getString(R.string.str_please_wait));
        apiService.editLeagues(getUserName2(),
                buildMineParam(),
                buildAddParam(),
                buildDeleteParam())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus baseStatus) throws Exception {
                        dismissLoading();
                        if (baseStatus != null) {
                            if ("0000".equals(baseStatus.getCode())) {
                                // After a save the current drag list becomes the new baseline. The
                                // deltas are cleared, myLeagues is reloaded, and initialState is
                                // reset so finish does not send the same change again.
                                // LeagueChangeEvent is then posted.
                                addedLeagues.clear();
                                deletedLeagues.clear();
                                myLeagues.clear();
                                myLeagues.addAll(mLeagueDragView.getMyLeagues());
                                mLeagueDragView.stopEdit();
                                mQuitBtnIv.setImageResource(R.drawable.icon_channel_edit);
                                editing = false;
                                EventBus.getDefault().post(new LeagueChangeEvent());
                                initialState = buildMineParam();
                            } else {
                                showToast(baseStatus.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoading();
                        new ToastErrorConsumer().accept(throwable);
                    }
                });
    }

    private void updateLeagueLists(LeagueEdit.DataBean.MatchListBean deletedLeague) {
        // Puts the removed league back into the group whose match_status equals its own, using the
        // same index in mHiddenLl. If no group matches, it goes back into no group list.
        for (int i = 0; i < leagueGroups.size(); i++) {
            if (deletedLeague.getMatch_status().equals(leagueGroups.get(i).getMatch_status())) {
                CrazyUnsignedRecyclerView unsignedRv =
                        ButterKnife.findById(mHiddenLl.getChildAt(i), R.id.league_unsignedView);
                unsignedRv.addItem(deletedLeague, unsignedRv, mLeagueDragView);
                break;
            }
        }
        // Only a league from the saved list counts as a deletion, and it is recorded once. A
        // league added in this session is just taken out of addedLeagues. For example, adding X
        // and then removing X leaves both lists without X, so nothing is sent for it.
        if (myLeagues.contains(deletedLeague)) {
            if (!deletedLeagues.contains(deletedLeague))
                deletedLeagues.add(deletedLeague);
        }
        if (addedLeagues.contains(deletedLeague)) {
            addedLeagues.remove(deletedLeague);
        }
    }

    private void initComponent() {
        apiService.getLeagueEdit(getUserName2())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LeagueEdit>() {
                    @Override
                    public void accept(LeagueEdit leagueEdit) throws Exception {
                        if (leagueEdit != null) {
                            // On "0000" the whole screen is rebuilt from the new data.
                            if ("0000".equals(leagueEdit.getCode())) {
                                allLeagueData.clear();
                                allLeagueData.addAll(leagueEdit.getData());
                                setupViews();
                            } else {
                                showToast(leagueEdit.getMessage());
                            }
                        }
                    }
                }, new ToastErrorConsumer());
    }

    private void setupViews() {
        // Only the first "wode" group is used. It supplies the title and the "my" list, and a null
        // list leaves myLeagues empty.
        myLeagues.clear();
        for (int i = 0; i < allLeagueData.size(); i++) {
            if ("wode".equals(allLeagueData.get(i).getMatch_status())) {
                mMyChannelTitleTv.setText(allLeagueData.get(i).getMatch_name());
                if (allLeagueData.get(i).getMatch_list() != null)
                    myLeagues.addAll(allLeagueData.get(i).getMatch_list());
                break;
            }
        }

        // Old group views and leagueGroups are cleared together, so their indices stay aligned on
        // each rebuild.
        mHiddenLl.removeAllViews();
        leagueGroups.clear();
        for (int i = 0; i < allLeagueData.size(); i++) {
            if (!"wode".equals(allLeagueData.get(i).getMatch_status()) && allLeagueData.get(i).getMatch_list() != null)
                leagueGroups.add(allLeagueData.get(i));
        }

        mLeagueDragView.setNestedScrollingEnabled(false);

        mLeagueDragView.setData(myLeagues)
                .setOnItemClickListener(new ViewHolderClickListener() {

                    @Override
                    public void onViewHolderClick(RecyclerView.ViewHolder vh, int position) {
                        // Tapping a "my" league posts its match id and closes the screen, which
                        // also runs the sync check in finish.
                        EventBus.getDefault().post(new LeagueSelectEvent2(((LeagueEdit.DataBean.MatchListBean) mLeagueDragView.getMyLeagues().get(position)).getMatch_id()));
                        finish();
                    }
                })
                .setItemStateListener(new ItemStateListener() {

                    @Override
                    public void onSelected() {
                        // A selection in the drag view puts the screen into edit mode and shows
                        // the complete icon.
                        if (mQuitBtnIv != null) {
                            editing = true;
                            mQuitBtnIv.setImageResource(R.drawable.icon_channel_complete);
                        }
                    }
                })
                .setItemValueListener(new ItemValueListener<LeagueEdit.DataBean.MatchListBean>() {

                    @Override
                    public void onValueChanged(int position, LeagueEdit.DataBean.MatchListBean deletedLeague) {
                        updateLeagueLists(deletedLeague);
                    }
                })
                .setFixedCount(0)
                .build();

        // Inflates one container per group and adds it in leagueGroups order.
        for (int i = 0; i < leagueGroups.size(); i++) {
            View container = LayoutInflater.from(this).inflate(R.layout.item_edit_league_layout, mHiddenLl, false);
            TextView leagueType = ButterKnife.findById(container, R.id.league_name_tv);
            final CrazyUnsignedRecyclerView unsignedView = ButterKnife.findById(container, R.id.league_unsignedView);
            unsignedView.setNestedScrollingEnabled(false);
            LeagueEdit.DataBean bean = leagueGroups.get(i);
            leagueType.setText(bean.getMatch_name());
            unsignedView.setData(bean.getMatch_list())
                    .setItemValueListener(new ItemValueListener<LeagueEdit.DataBean.MatchListBean>() {

                        @Override
                        public void onValueChanged(int position, LeagueEdit.DataBean.MatchListBean addedLeague) {
                            // Tapping a group league moves it into the "my" list and enters edit
                            // mode. The delta rule mirrors updateLeagueLists: the league is
                            // recorded as added only when it is not in the saved list, and
                            // re-adding a league that was deleted this session cancels that
                            // deletion.
                            mLeagueDragView.startEdit();
                            editing = true;
                            mQuitBtnIv.setImageResource(R.drawable.icon_channel_complete);
                            mLeagueDragView.addItem(addedLeague, unsignedView, mLeagueDragView);
                            if (!myLeagues.contains(addedLeague) && !addedLeagues.contains(addedLeague)) {
                                addedLeagues.add(addedLeague);
                            }
                            if (deletedLeagues.contains(addedLeague)) {
                                deletedLeagues.remove(addedLeague);
                            }
                        }
                    })
                    .build();
            mHiddenLl.addView(container);
        }

        // Taken after the drag view holds the data, so it matches what finish will compute if
        // nothing changes.
        initialState = buildMineParam();
    }


    // entries "wode_<matchId>_<order>", separated by ';'
    private String buildMineParam() {
        StringBuilder mine = new StringBuilder();
        // Reads the drag view's current list, so the numbers follow the dragged order. For
        // example, ids 5 then 9 give "wode_5_0;wode_9_1", and an empty list gives "".
        for (int i = 0; i < mLeagueDragView.getMyLeagues().size(); i++) {
            // Adds the separator before every entry except the first.
            if (!TextUtils.isEmpty(mine)) {
                mine.append(";");
            }
            mine.append("wode").append("_").append(((LeagueEdit.DataBean.MatchListBean) mLeagueDragView.getMyLeagues().get(i)).getMatch_id()).append("_").append(i);
        }
        return mine.toString();
    }

    /**
     * Each entry is "<status>_<id>_0" with a fixed 0. For example, deleted ids 3 and 8 of status
     * "s" give "s_3_0;s_8_0".
     */
    private String buildDeleteParam() {
        StringBuilder del = new StringBuilder();
        for (int i = 0; i < deletedLeagues.size(); i++) {
            if (!TextUtils.isEmpty(del)) {
                del.append(";");
            }
            del.append(deletedLeagues.get(i).getMatch_status()).append("_").append(deletedLeagues.get(i).getMatch_id()).append("_").append(0);
        }
        return del.toString();
    }

    /**
     * Same format as buildDeleteParam, taken from addedLeagues.
     */
    private String buildAddParam() {
        StringBuilder add = new StringBuilder();
        for (int i = 0; i < addedLeagues.size(); i++) {
            if (!TextUtils.isEmpty(add)) {
                add.append(";");
            }
            add.append(addedLeagues.get(i).getMatch_status()).append("_").append(addedLeagues.get(i).getMatch_id()).append("_").append(0);
        }
        return add.toString();
    }
}
