/*
 * Shows odds for one game in one RecyclerView under a radio group. Type 1 covers euro, asia and
 * ball lists plus comparison blocks; type 2 covers basket euro, asia and ball lists. Data is
 * fetched in onLazyLoad once the view exists and the page is visible. The reply is cached in
 * oddsData or basketData, and the euro list is shown first. Switching buttons copies the matching
 * cached list into the adapter's backing list. The last button, for type 1 only, hides the list
 * and fills mTongzhiLl with rows built by fillTongzhi. mTvEmpty and the list swap visibility
 * according to whether the chosen list has entries.
 */
package com.sylevo.cp365.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.MatchBasketOddsAdapter;
import com.sylevo.cp365.adapter.MatchOddsAdapter;
import com.sylevo.cp365.caibodata.MatchBasketData;
import com.sylevo.cp365.caibodata.MatchOddsData;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.corelib.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 赔率
 */

public class MatchOddsFragment extends LazyLoadFragment {
    private String gameId;
    /**
     * Last type 1 reply; null until the first load returns. The radio listener reads it on every
     * switch.
     */
    private MatchOddsData oddsData;
    /**
     * Last type 2 reply; null until loadBasketOdds returns.
     */
    private MatchBasketData basketData;
    /**
     * 1 or 2 chooses which adapter, list and loader are used. Any other value sets up no list and
     * loads nothing.
     */
    private int type;
    /**
     * Created only when type is 1 and backed by oddsList. Its odds type is set to 1, 2 or 3 to
     * match the euro, asia or ball list shown.
     */
    private MatchOddsAdapter basketAdapter;
    /**
     * Created only when type is 2 and backed by basketBallList. Its odds mode follows the same 1,
     * 2, 3 scheme.
     */
    private MatchBasketOddsAdapter euroAdapter;
    /**
     * Cleared and refilled in place on each switch, so the adapter never needs a new list.
     */
    private ArrayList<MatchOddsData.OddsBean> oddsList;
    private ArrayList<MatchBasketData.BallBean> basketBallList;

    public static MatchOddsFragment newInstance(String gameId, int type) {
        Bundle bundle = new Bundle();
        MatchOddsFragment fragment = new MatchOddsFragment();
        bundle.putString("game_id", gameId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.odds_rg)
    RadioGroup mOddsRg;
    @BindView(R.id.european_rb)
    RadioButton mEuropeanRb;
    @BindView(R.id.asian_rb)
    RadioButton mAsianRb;
    @BindView(R.id.daxiao_rb)
    RadioButton mDaxiaoRb;
    /**
     * Visible only for type 1, the only type with comparison data.
     */
    @BindView(R.id.tong_rb)
    RadioButton mTongRb;
    @BindView(R.id.tongzhi_ll)
    LinearLayout mTongzhiLl;
    @BindView(R.id.tongzhi_view)
    NestedScrollView mTongzhiView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_odds, container, false);
    }

    /**
     * Set once the view and lists exist, so onLazyLoad cannot reach views or adapters that
     * setupList has not created yet.
     */
    boolean loaded;

    @Override
    protected void onLazyLoad() {
        // Both conditions must hold: a visible page without a view, or a view on a hidden page,
        // loads nothing.
        if (userVisible && loaded) {
            if (type == 1) {
                loadEuroOdds();
            } else if (type == 2) {
                loadBasketOdds();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loaded = true;
        setupList();
    }

    /**
     * Expects arguments as set by newInstance. A missing "type" key makes getInt return 0, which
     * matches neither type.
     */
    private void readArguments() {
        gameId = getArguments().getString("game_id");
        type = getArguments().getInt("type");
    }


    /**
     * Must run before any load, because the loaders write into the list and notify the adapter
     * created here.
     */
    private void setupList() {
        if (type == 1) {
            mTongRb.setVisibility(View.VISIBLE);
            // The daxiao button's background depends on whether the tong button is shown after it.
            mDaxiaoRb.setBackgroundResource(R.drawable.selector_live_title_m);
            oddsList = new ArrayList<>();
            basketAdapter = new MatchOddsAdapter(oddsList);
            basketAdapter.setOddsType(1);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(basketAdapter);
        } else if (type == 2) {
            mTongRb.setVisibility(View.GONE);
            mDaxiaoRb.setBackgroundResource(R.drawable.selector_live_title_r);
            basketBallList = new ArrayList<>();
            euroAdapter = new MatchBasketOddsAdapter(getActivity(), basketBallList);
            euroAdapter.setOddsMode(1);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(euroAdapter);
        }
        // A button click only moves cached data. Before the first reply the caches are null, so
        // only visibility changes.
        mOddsRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.european_rb) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mTongzhiView.setVisibility(View.GONE);
                if (type == 1 && oddsData != null) {
                    // If the sublist is null the old rows stay in the list, but the empty-state
                    // call below hides the list and shows the empty text.
                    if (oddsData.getEuro() != null) {
                        basketAdapter.setOddsType(1);
                        oddsList.clear();
                        oddsList.addAll(oddsData.getEuro());
                        basketAdapter.notifyDataSetChanged();
                    }
                    updateOddsEmptyState(oddsData != null ? oddsData.getEuro() : null);
                } else if (type == 2 && basketData != null) {
                    if (basketData.getEuro() != null) {
                        euroAdapter.setOddsMode(1);
                        basketBallList.clear();
                        basketBallList.addAll(basketData.getEuro());
                        euroAdapter.notifyDataSetChanged();
                    }
                    updateBasketEmptyState(basketData != null ? basketData.getEuro() : null);
                }
            } else if (checkedId == R.id.asian_rb) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mTongzhiView.setVisibility(View.GONE);
                if (type == 1 && oddsData != null) {
                    if (oddsData.getAsia() != null) {
                        // Mode 2 pairs the adapter with the asia list; the same pattern repeats
                        // for each type and list.
                        basketAdapter.setOddsType(2);
                        oddsList.clear();
                        oddsList.addAll(oddsData.getAsia());
                        basketAdapter.notifyDataSetChanged();
                    }
                    updateOddsEmptyState(oddsData.getAsia());
                } else if (type == 2 && basketData != null) {
                    if (basketData.getAsia() != null) {
                        euroAdapter.setOddsMode(2);
                        basketBallList.clear();
                        basketBallList.addAll(basketData.getAsia());
                        euroAdapter.notifyDataSetChanged();
                    }
                    updateBasketEmptyState(basketData.getAsia());
                }
            } else if (checkedId == R.id.daxiao_rb) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mTongzhiView.setVisibility(View.GONE);
                if (type == 1 && oddsData != null) {
                    if (oddsData.getBall() != null) {
                        basketAdapter.setOddsType(3);
                        oddsList.clear();
                        oddsList.addAll(oddsData.getBall());
                        basketAdapter.notifyDataSetChanged();
                    }
                    updateOddsEmptyState(oddsData.getBall());
                } else if (type == 2 && basketData != null) {
                    if (basketData.getBall() != null) {
                        euroAdapter.setOddsMode(3);
                        basketBallList.clear();
                        basketBallList.addAll(basketData.getBall());
                        euroAdapter.notifyDataSetChanged();
                    }
                    updateBasketEmptyState(basketData.getBall());
                }
            } else if (checkedId == R.id.tong_rb) {
                // The comparison view replaces the list. showTongzhi decides whether it stays
                // visible.
                mRecyclerView.setVisibility(View.GONE);
                mTongzhiView.setVisibility(View.VISIBLE);
                showTongzhi();
            }
        });
    }

    /**
     * Shows the list only for a non-null, non-empty list; null or size 0 shows the empty text
     * instead.
     */
    private void updateBasketEmptyState(List<MatchBasketData.BallBean> data) {
        if (data != null && data.size() > 0) {
            mTvEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as updateBasketEmptyState, for type 1 rows.
     */
    private void updateOddsEmptyState(List<MatchOddsData.OddsBean> data) {
        if (data != null && data.size() > 0) {
            mTvEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches type 1 odds with "10" as the extra argument. Errors are only logged, so the view
     * keeps its previous state.
     */
    private void loadEuroOdds() {
        dataManager.getMatchOdds(this, gameId, String.valueOf(10), data -> {
            oddsData = data;
            if (oddsData != null && oddsData.getEuro() != null) {
                // If the euro button was already checked, no change event fires, so the copy below
                // is what fills the list. If it was not, the listener fills it first and clear
                // keeps the second copy from doubling the rows.
                mEuropeanRb.setChecked(true);
                oddsList.clear();
                oddsList.addAll(oddsData.getEuro());
                basketAdapter.notifyDataSetChanged();
            }
            updateOddsEmptyState(oddsData != null ? oddsData.getEuro() : null);
        }, error -> LogUtil.logVerbose("error:" + error.toString()));
    }

    /**
     * Fetches type 2 odds. A failure is logged and leaves the list and empty text as they were.
     */
    private void loadBasketOdds() {
        dataManager.getBasketOdds(this, gameId, data -> {
            basketData = data;
            if (basketData != null && basketData.getEuro() != null) {
                mEuropeanRb.setChecked(true);
                basketBallList.clear();
                basketBallList.addAll(basketData.getEuro());
                euroAdapter.notifyDataSetChanged();
            }
            updateBasketEmptyState(basketData != null ? basketData.getEuro() : null);
        }, error -> LogUtil.logVerbose("error:" + error.toString()));
    }


    /**
     * Rebuilds the comparison blocks from oddsData. It returns at once for type 2, leaving the
     * view as the listener set it.
     */
    private void showTongzhi() {
        if (type != 1) {
            return;
        }
        //有数据时重建同指列表，否则显示空视图
        if (oddsData != null && (oddsData.getEuro_tongzhi() != null && oddsData.getEuro_tongzhi().getList() != null
                || oddsData.getAsia_tongzhi() != null && oddsData.getAsia_tongzhi().getList() != null
                || oddsData.getBall_tongzhi() != null && oddsData.getBall_tongzhi().getList() != null
                || oddsData.getNear10_tongzhi() != null && oddsData.getNear10_tongzhi().getList() != null)) {
            // Removing old rows first keeps repeated clicks on the button from stacking duplicate
            // blocks.
            mTongzhiLl.removeAllViews();
            mTvEmpty.setVisibility(View.GONE);
            fillTongzhi(oddsData.getEuro_tongzhi(), "european");
            fillTongzhi(oddsData.getAsia_tongzhi(), "asian");
            fillTongzhi(oddsData.getBall_tongzhi(), "daxiao");
            fillTongzhi(oddsData.getNear10_tongzhi(), "rangqiu");
        } else {
            mTvEmpty.setVisibility(View.VISIBLE);
            // With nothing to show, the comparison view is hidden as well; the listener has
            // already hidden the list, so only the empty text remains.
            mTongzhiView.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one inflated row per list entry to mTongzhiLl. The block is skipped when the bean,
     * its totals or its list is null or empty. The ratio header appears only on the first row.
     */
    private void fillTongzhi(MatchOddsData.EuroTongzhiBean bean, String oddsKind) {
        if (bean == null || bean.getTotail() == null || bean.getList() == null || bean.getList().size() == 0) {
            return;
        }
        for (int i = 0; i < bean.getList().size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_match_tongzhi_layout, mTongzhiLl, false);
            View space_line_view = ButterKnife.findById(view, R.id.space_line_view);
            LinearLayout title_desc_ll = ButterKnife.findById(view, R.id.title_desc_ll);
            TextView title_desc_tv = ButterKnife.findById(view, R.id.title_desc_tv);
            TextView rate_desc_tv = ButterKnife.findById(view, R.id.rate_desc_tv);
            TextView league_name_tv = ButterKnife.findById(view, R.id.league_name_tv);

            TextView one_team_name_tv = ButterKnife.findById(view, R.id.one_team_name_tv);
            TextView one_score_tv = ButterKnife.findById(view, R.id.one_score_tv);
            TextView one_odds_1_tv = ButterKnife.findById(view, R.id.one_odds_1_tv);
            TextView one_odds_2_tv = ButterKnife.findById(view, R.id.one_odds_2_tv);
            TextView one_odds_3_tv = ButterKnife.findById(view, R.id.one_odds_3_tv);

            TextView two_team_name_tv = ButterKnife.findById(view, R.id.two_team_name_tv);
            TextView two_score_tv = ButterKnife.findById(view, R.id.two_score_tv);
            TextView two_odds_1_tv = ButterKnife.findById(view, R.id.two_odds_1_tv);
            TextView two_odds_2_tv = ButterKnife.findById(view, R.id.two_odds_2_tv);
            TextView two_odds_3_tv = ButterKnife.findById(view, R.id.two_odds_3_tv);

            TextView state_desc_tv = ButterKnife.findById(view, R.id.state_desc_tv);

            // Only the first row shows the divider, title and ratio line; later rows hide them, so
            // each block reads as one header followed by rows.
            if (i == 0) {
                space_line_view.setVisibility(View.VISIBLE);
                title_desc_ll.setVisibility(View.VISIBLE);
                rate_desc_tv.setVisibility(View.VISIBLE);
                if (oddsKind.equals("european")) {
                    //欧指
                    title_desc_tv.setText("bet365近10场相同欧指");
                    // The ratio line joins three coloured 12sp pieces: ratios 50, 30 and 20 give
                    // "胜50%   平30%   负20%".
                    rate_desc_tv.setText(helper.fromHtml(
                            helper.fontText("#EC5B46", ScreenUtil.sp2px(12), "胜" + bean.getTotail().getWin_ratio() + "%")
                                    + helper.fontText("#129EE9", ScreenUtil.sp2px(12), "   平" + bean.getTotail().getSame_ratio() + "%")
                                    + helper.fontText("#56B749", ScreenUtil.sp2px(12), "   负" + bean.getTotail().getLost_ratio() + "%")));
                } else if (oddsKind.equals("asian")) {//亚指
                    title_desc_tv.setText("bet365近10场相同亚指");
                    rate_desc_tv.setText(helper.fromHtml(
                            helper.fontText("#EC5B46", ScreenUtil.sp2px(12), "赢" + bean.getTotail().getWin_ratio() + "%")
                                    + helper.fontText("#129EE9", ScreenUtil.sp2px(12), "   走" + bean.getTotail().getSame_ratio() + "%")
                                    + helper.fontText("#56B749", ScreenUtil.sp2px(12), "   输" + bean.getTotail().getLost_ratio() + "%")));
                } else if (oddsKind.equals("daxiao")) {//大小球
                    title_desc_tv.setText("bet365近10场相同大小");
                    rate_desc_tv.setText(helper.fromHtml(
                            helper.fontText("#EC5B46", ScreenUtil.sp2px(12), "大" + bean.getTotail().getWin_ratio() + "%")
                                    + helper.fontText("#129EE9", ScreenUtil.sp2px(12), "   走" + bean.getTotail().getSame_ratio() + "%")
                                    + helper.fontText("#56B749", ScreenUtil.sp2px(12), "   小" + bean.getTotail().getLost_ratio() + "%")));
                } else if (oddsKind.equals("rangqiu")) {//让球
                    title_desc_tv.setText("bet365近10场相同让球");
                    // The block fed from near10 uses the same win, push and lose labels as the
                    // asian block.
                    rate_desc_tv.setText(helper.fromHtml(
                            helper.fontText("#EC5B46", ScreenUtil.sp2px(12), "赢" + bean.getTotail().getWin_ratio() + "%")
                                    + helper.fontText("#129EE9", ScreenUtil.sp2px(12), "   走" + bean.getTotail().getSame_ratio() + "%")
                                    + helper.fontText("#56B749", ScreenUtil.sp2px(12), "   输" + bean.getTotail().getLost_ratio() + "%")));
                }
            } else {
                space_line_view.setVisibility(View.GONE);
                title_desc_ll.setVisibility(View.GONE);
                rate_desc_tv.setVisibility(View.GONE);
            }
            // Column 1 gets win and column 3 gets lost for the current row; the middle column
            // depends on the kind.
            MatchOddsData.EuroTongzhiBean.ListBean listBean = bean.getList().get(i);
            league_name_tv.setText(listBean.getEvents());
            one_team_name_tv.setText(listBean.getTheHomeTeam());
            two_team_name_tv.setText(listBean.getAway());

            one_odds_1_tv.setText(listBean.getWin());
            one_odds_3_tv.setText(listBean.getLost());

            two_odds_1_tv.setText(listBean.getFirstwin());
            two_odds_3_tv.setText(listBean.getFirstlost());

            if (!oddsKind.equals("european")) {
                // TextUtils.isEmpty is true for null and "", so the handicap text is used only
                // when present; otherwise the plain same value is shown.
                one_odds_2_tv.setText(TextUtils.isEmpty(listBean.getSame_handicap())? listBean.getSame():listBean.getSame_handicap());//盘口
                two_odds_2_tv.setText(TextUtils.isEmpty(listBean.getFirstsame_handicap())? listBean.getFirstsame():listBean.getFirstsame_handicap());//盘口

            } else {
                one_odds_2_tv.setText(listBean.getSame());
                two_odds_2_tv.setText(listBean.getFirstsame());
            }

            if (oddsKind.equals("european")) {
                state_desc_tv.setText(listBean.getResult());
            } else if (oddsKind.equals("asian") || oddsKind.equals("rangqiu")) {
                // Maps panlu "W" to 赢 and "L" to 输; any other value, including null, shows 走.
                state_desc_tv.setText("W".equals(listBean.getPanlu()) ? "赢" :
                        "L".equals(listBean.getPanlu()) ? "输" : "走");

            } else if (oddsKind.equals("daxiao")) {
                // The daxiao kind shows panlu unchanged.
                state_desc_tv.setText(listBean.getPanlu());
            }
            // The colour comes from the displayed text. Text with 胜, 赢 or 大 gets the win colour
            // and 平 or 走 the middle colour; anything else, including empty text, gets the third
            // colour.
            if (state_desc_tv.getText().toString().contains("胜")
                    || state_desc_tv.getText().toString().contains("赢")
                    || state_desc_tv.getText().toString().contains("大")) {
                state_desc_tv.setTextColor(Color.parseColor("#EC5B46"));
            } else if (state_desc_tv.getText().toString().contains("平")
                    || state_desc_tv.getText().toString().contains("走")) {
                state_desc_tv.setTextColor(Color.parseColor("#129EE9"));
            } else {
                state_desc_tv.setTextColor(Color.parseColor("#56B749"));
            }
            // Splits on ":", so "2:1" shows 2 for home and 1 for away. A score without a colon,
            // such as "", shows dashes on both sides.
            String score = listBean.getScore();
            String[] scores = score.split(":");
            if (scores.length > 1) {
                one_score_tv.setText(scores[0]);//主队得分
                two_score_tv.setText(scores[1]);//客队得分
            } else {
                one_score_tv.setText("—");//主队得分
                two_score_tv.setText("—");//客队得分
            }
            // Rows are appended in list order after any earlier blocks from the same showTongzhi
            // call.
            mTongzhiLl.addView(view);
        }
    }
}
