/*
 * Shows the detail screen for one item whose id arrives in the launching Intent. The activity
 * requests the detail from apiService on an IO thread, then on the main thread copies the returned
 * plan and expert lists into two lists it shares with PlanAdapter, fills the footer text and
 * refreshes the list. PlanAdapter is wrapped in a HeaderFooterAdapter so a footer follows the
 * rows, and row i pairs plan i with expert i. Each row shows one match with three odds labels
 * whose backgrounds and text colours mark the recommended picks and, once a match result exists,
 * how those picks compare with it. View holders capture each label's layout-default look when
 * created and restore it on every bind, so a recycled row never keeps marks from an earlier
 * position.
 */
package com.valrovo.expert.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;
import com.valrovo.corelib.util.glideutil.GlideImageLoader;
import com.valrovo.expert.R;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.data.FlavoringBagDetailData;
import com.valrovo.expert.util.StyledTextParser;
import com.valrovo.expert.util.TimeFormatUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * initViews must run before initData, because the response callback writes into the footer views
 * and the adapter that initViews creates.
 */
public class FlavoringBagDetailActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Shared by reference with PlanAdapter; the response callback clears and refills it in place
     * rather than replacing it, so the adapter keeps reading the same list object.
     */
    private ArrayList<FlavoringBagDetailData.ResultBean.PlanInfoBean> planInfoList = new ArrayList<>();
    /**
     * Parallel to planInfoList: PlanAdapter reads the same index from both lists, while its item
     * count comes from planInfoList alone.
     */
    private ArrayList<FlavoringBagDetailData.ResultBean.ExpertInfoBean> expertInfoList = new ArrayList<>();
    private HeaderFooterAdapter adapter;
    /**
     * Extras key used both when building the launching Intent and when reading the id back in
     * initData.
     */
    private static String idKey = "id";
    /**
     * Footer row, hidden until the first response arrives and then shown whether or not the result
     * code matched.
     */
    private View footView;
    private TextView whyText;
    /**
     * Kept so onDestroy can cancel a request still in flight, stopping its callback from touching
     * views after the screen is gone.
     */
    private Disposable detailDisposable;


    /**
     * Stores the id under idKey; a null or empty id later makes initData skip the request, leaving
     * the list and footer empty.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, FlavoringBagDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(idKey, id);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flavoring_bag_detail);
        setTitle("调料包详情");
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Null when no request was started, for example when the id was empty.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initData() {
        // getExtras() is read without a null check, so the screen expects an Intent that carries
        // extras, as newIntent builds.
        String id = getIntent().getExtras().getString(idKey, "");
        if (!TextUtils.isEmpty(id)) {
            loadDetail(id);
        }
    }

    protected void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PlanAdapter planAdapter = new PlanAdapter(planInfoList, expertInfoList);
        // The wrapper lets the footer sit after the plan rows without PlanAdapter knowing about
        // it, which is why change notifications go to the wrapper.
        adapter = new HeaderFooterAdapter(planAdapter);
        recyclerView.setAdapter(adapter);
        // Inflated against the RecyclerView but not attached, so its layout params suit the list
        // before the wrapper adds it.
        footView = getLayoutInflater().inflate(R.layout.item_flavoring_bag_foot, recyclerView, false);
        footView.setVisibility(View.GONE);
        whyText = (TextView) footView.findViewById(R.id.tv_why);
        adapter.addFooterView(footView);

        DividerItemDecoration2 decoration = new DividerItemDecoration2(this, 8);
        decoration.setDividerColor(R.color.color_f1f1f1);
        recyclerView.addItemDecoration(decoration);
    }

    private void loadDetail(String id) {
        // Dismissed in the success consumer; failures go to ErrorToastHandler instead.
        showProgress(getString(R.string.str_please_wait));
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // which the view updates inside accept need.
        detailDisposable = apiService.findPlanDetailList(id, "206", getUserName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FlavoringBagDetailData>() {
                    @Override
                    public void accept(FlavoringBagDetailData flavoringBagDetailData) {
                        dismissProgress();
                        // Shown before the result code is checked, so the footer appears even when
                        // the response carries an error description.
                        footView.setVisibility(View.VISIBLE);
                        if (flavoringBagDetailData != null) {
                            // Only result code "0000" replaces the row data; any other code shows
                            // getResultDesc as a toast and leaves the earlier rows and footer text
                            // as they were. A null response only hides the progress and shows the
                            // footer.
                            if ("0000".equals(flavoringBagDetailData.getResultCode())) {
                                // Clearing before addAll makes a repeated load replace rows
                                // instead of appending them.
                                planInfoList.clear();
                                expertInfoList.clear();
                                planInfoList.addAll(flavoringBagDetailData.getResult().getPlanInfo());
                                expertInfoList.addAll(flavoringBagDetailData.getResult().getExpertInfo());
                                whyText.setText(flavoringBagDetailData.getResult().getContent());
                                // Sent to the wrapper so the footer position is refreshed along
                                // with the plan rows.
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast(flavoringBagDetailData.getResultDesc());
                            }
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Binds one row per plan, using the expert at the same index and only the first content entry
     * of that plan.
     */
    static class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {
        /**
         * Replaced by a new StyledTextParser on every bind.
         */
        private StyledTextParser spanHelper;
        private ArrayList<FlavoringBagDetailData.ResultBean.PlanInfoBean> planInfos;
        private ArrayList<FlavoringBagDetailData.ResultBean.ExpertInfoBean> expertInfos;

        public PlanAdapter(ArrayList<FlavoringBagDetailData.ResultBean.PlanInfoBean> planInfoList, ArrayList<FlavoringBagDetailData.ResultBean.ExpertInfoBean> expertInfoList) {
            this.planInfos = planInfoList;
            this.expertInfos = expertInfoList;
        }

        @Override
        public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flavoring_bag, parent, false));
        }

        @Override
        public void onBindViewHolder(PlanViewHolder holder, int position) {
            final FlavoringBagDetailData.ResultBean.PlanInfoBean planInfoBean = planInfos.get(position);
            // Rows need expertInfos to hold at least as many entries as planInfos, since the index
            // range comes from the plan count.
            final FlavoringBagDetailData.ResultBean.ExpertInfoBean expertInfoBean = expertInfos.get(position);

            GlideImageLoader.loadImage(holder.headImage.getContext(), expertInfoBean.getHeadPortrait(), holder.headImage, R.drawable.user_img_bg, -1);
            holder.nameText.setText(expertInfoBean.getExpertsNickName());
            // One-based label: position 0 shows 第1场.
            holder.indexText.setText("第" + (position + 1) + "场");
            holder.seasonText.setText(planInfoBean.getRecommendExplain());
            // Reset on every bind so a recycled row opens the expert of its current position,
            // passing getExpertsName and two empty strings.
            holder.headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(BallBettingDetailActivity.newIntent(v.getContext(), expertInfoBean.getExpertsName(), "", ""));
                }
            });
            // Only the first content entry is shown, so each plan's content list must hold at
            // least one entry.
            FlavoringBagDetailData.ResultBean.PlanInfoBean.ContentInfoBean contentInfoBean = planInfoBean.getContentInfo().get(0);
            holder.ccidText.setText(contentInfoBean.getLeagueName() + "  " + contentInfoBean.getMatchesId());
            GlideImageLoader.loadImage(holder.headImage.getContext(), contentInfoBean.getHost_logo(), holder.hostLogo, R.drawable.user_img_bg, -1);
            GlideImageLoader.loadImage(holder.headImage.getContext(), contentInfoBean.getAway_logo(), holder.guestLogo, R.drawable.user_img_bg, -1);
            String rqs = "";
            // rqs is used only for play type "01" with a non-empty value; for example rqs "-1"
            // makes the home tag read (主-1), while any other case gives (主).
            if ("01".equals(contentInfoBean.getPlayTypeCode()) && !TextUtils.isEmpty(contentInfoBean.getRqs())) {
                rqs = contentInfoBean.getRqs();
            }
            // Each buildStyleTag call pairs a colour and a size converted from sp to px with a
            // text, and parse of the joined tags becomes the label, so the name and its tag get
            // different styles in one TextView.
            spanHelper = new StyledTextParser();
            String home = spanHelper.buildStyleTag("#333333", ScreenUtil.sp2px(15), contentInfoBean.getHomeName());
            String homeTag = spanHelper.buildStyleTag("#ef2b2b", ScreenUtil.sp2px(12), "(主" + rqs + ")");
            holder.hostName.setText(spanHelper.parse(home + homeTag));

            String guest = spanHelper.buildStyleTag("#333333", ScreenUtil.sp2px(15), contentInfoBean.getAwayName());
            String guestTag = spanHelper.buildStyleTag("#2d7dff", ScreenUtil.sp2px(12), "(客)");
            holder.guestName.setText(spanHelper.parse(guest + guestTag));

            // getMatchTime must be a numeric string because it is parsed as a long; the value is
            // formatted and then converted to the "MM-dd HH:mm" pattern.
            holder.matchTimeText.setText(TimeFormatUtil.convertDateTime(TimeFormatUtil.formatDateTime(Long.parseLong(contentInfoBean.getMatchTime())), "MM-dd HH:mm"));

            // Play type "01" takes its odds from getRqOdds and "10" from getOdds, each split on
            // spaces; any other type keeps this three-slot array.
            String[] ballOdds = new String[3];
            if ("01".equals(contentInfoBean.getPlayTypeCode())) {
                ballOdds = contentInfoBean.getRqOdds().split(" ");
            } else if ("10".equals(contentInfoBean.getPlayTypeCode())) {
                ballOdds = contentInfoBean.getOdds().split(" ");
            }
            // Restores each label's background, text colour and text as captured in the holder, so
            // marks and odds written for an earlier position do not carry over.
            for (int i = 0; i < 3; i++) {
                holder.oddsViews[i].setBackgroundDrawable(holder.oddsBackgrounds[i]);
                holder.oddsViews[i].setTextColor(holder.oddsColors[i]);
                holder.oddsViews[i].setText(holder.oddsTexts[i]);
            }
            // Fewer than three tokens leaves all three odds labels at their layout text.
            if (ballOdds.length > 2) {
                // For example, odds "1.85 3.20 4.10" show as 主胜 1.85, 主平 3.20 and 主负 4.10; tokens
                // past the third are ignored.
                holder.oddsWinText.setText("主胜 " + ballOdds[0]);
                holder.oddsDrawText.setText("主平 " + ballOdds[1]);
                holder.oddsLoseText.setText("主负 " + ballOdds[2]);
            }

            // A null or empty result means only the picks are marked; a non-empty one hands over
            // to applyFirstResult and applySecondResult, which mark the result as well.
            String matchResult = contentInfoBean.getMatchResult();
            // Only the last space-separated token holds the picks, comma-separated. For example,
            // "a b 胜,平" gives chooses ["胜","平"]. Token counts other than 2 or 3, and pick counts
            // other than 1 or 2, leave the backgrounds at their layout defaults.
            String[] recommends = contentInfoBean.getRecommendContent().split(" ");
            if (recommends.length == 2 || recommends.length == 3) {
                String[] chooses = recommends[recommends.length - 1].split(",");
                // One pick: with no result, only that pick's label gets bg_recommend_first, and a
                // pick other than 胜, 平 or 负 marks nothing.
                if (1 == chooses.length) {
                    if (!TextUtils.isEmpty(matchResult)) {
                        applyFirstResult(matchResult, chooses, holder.oddsWinText, holder.oddsDrawText, holder.oddsLoseText);
                    } else {
                        if ("胜".equals(chooses[0])) {
                            holder.oddsWinText.setBackgroundResource(R.drawable.bg_recommend_first);
                        } else if ("平".equals(chooses[0])) {
                            holder.oddsDrawText.setBackgroundResource(R.drawable.bg_recommend_first);
                        } else if ("负".equals(chooses[0])) {
                            holder.oddsLoseText.setBackgroundResource(R.drawable.bg_recommend_first);
                        }
                    }
                } else if (2 == chooses.length) {
                    if (!TextUtils.isEmpty(matchResult)) {
                        // Order matters: applySecondResult can overwrite backgrounds set by
                        // applyFirstResult, and it reads chooses[0] to pick the style for the
                        // result label.
                        applyFirstResult(matchResult, chooses, holder.oddsWinText, holder.oddsDrawText, holder.oddsLoseText);
                        applySecondResult(matchResult, chooses, holder.oddsWinText, holder.oddsDrawText, holder.oddsLoseText);
                    } else {
                        if ("胜".equals(chooses[0])) {
                            holder.oddsWinText.setBackgroundResource(R.drawable.bg_recommend_first);
                        } else if ("平".equals(chooses[0])) {
                            holder.oddsDrawText.setBackgroundResource(R.drawable.bg_recommend_first);
                        } else if ("负".equals(chooses[0])) {
                            holder.oddsLoseText.setBackgroundResource(R.drawable.bg_recommend_first);
                        }
                        if ("胜".equals(chooses[1])) {
                            holder.oddsWinText.setBackgroundResource(R.drawable.bg_recommend_second);
                        } else if ("平".equals(chooses[1])) {
                            holder.oddsDrawText.setBackgroundResource(R.drawable.bg_recommend_second);
                        } else if ("负".equals(chooses[1])) {
                            holder.oddsLoseText.setBackgroundResource(R.drawable.bg_recommend_second);
                        }
                    }
                }
            }
        }

        /**
         * Marks the first pick. If the result equals it, that label gets bg_ball_right_first and
         * white text; otherwise the pick gets bg_recommend_first and the result's label gets
         * bg_ball_right with white text. A pick or result other than 胜, 平 or 负 leaves all three
         * labels untouched.
         */
        private void applyFirstResult(String matchResult, String[] chooses, TextView oddsWinText, TextView oddsDrawText, TextView oddsLoseText) {
            if ("胜".equals(chooses[0])) {
                if ("胜".equals(matchResult)) {
                    oddsWinText.setTextColor(oddsWinText.getResources().getColor(R.color.color_ffffff));
                    oddsWinText.setBackgroundResource(R.drawable.bg_ball_right_first);
                } else if ("平".equals(matchResult)) {
                    oddsWinText.setBackgroundResource(R.drawable.bg_recommend_first);
                    oddsDrawText.setBackgroundResource(R.drawable.bg_ball_right);
                    oddsDrawText.setTextColor(oddsDrawText.getResources().getColor(R.color.color_ffffff));
                } else if ("负".equals(matchResult)) {
                    oddsWinText.setBackgroundResource(R.drawable.bg_recommend_first);
                    oddsLoseText.setBackgroundResource(R.drawable.bg_ball_right);
                    oddsLoseText.setTextColor(oddsLoseText.getResources().getColor(R.color.color_ffffff));
                }
            } else if ("平".equals(chooses[0])) {
                if ("胜".equals(matchResult)) {
                    oddsDrawText.setBackgroundResource(R.drawable.bg_recommend_first);
                    oddsWinText.setBackgroundResource(R.drawable.bg_ball_right);
                    oddsWinText.setTextColor(oddsWinText.getResources().getColor(R.color.color_ffffff));
                } else if ("平".equals(matchResult)) {
                    oddsDrawText.setBackgroundResource(R.drawable.bg_ball_right_first);
                    oddsDrawText.setTextColor(oddsDrawText.getResources().getColor(R.color.color_ffffff));
                } else if ("负".equals(matchResult)) {
                    oddsDrawText.setBackgroundResource(R.drawable.bg_recommend_first);
                    oddsLoseText.setBackgroundResource(R.drawable.bg_ball_right);
                    oddsLoseText.setTextColor(oddsLoseText.getResources().getColor(R.color.color_ffffff));
                }
            } else if ("负".equals(chooses[0])) {
                if ("胜".equals(matchResult)) {
                    oddsLoseText.setBackgroundResource(R.drawable.bg_recommend_first);
                    oddsWinText.setBackgroundResource(R.drawable.bg_ball_right);
                    oddsWinText.setTextColor(oddsWinText.getResources().getColor(R.color.color_ffffff));
                } else if ("平".equals(matchResult)) {
                    oddsLoseText.setBackgroundResource(R.drawable.bg_recommend_first);
                    oddsDrawText.setBackgroundResource(R.drawable.bg_ball_right);
                    oddsDrawText.setTextColor(oddsDrawText.getResources().getColor(R.color.color_ffffff));
                } else if ("负".equals(matchResult)) {
                    oddsLoseText.setBackgroundResource(R.drawable.bg_ball_right_first);
                    oddsLoseText.setTextColor(oddsLoseText.getResources().getColor(R.color.color_ffffff));
                }
            }
        }

        /**
         * Marks the second pick after applyFirstResult. A matching result gets
         * bg_ball_right_second; otherwise the pick gets bg_recommend_second, and the result's
         * label gets bg_ball_right_first if the first pick named the result, else bg_ball_right.
         * For example, picks 胜,平 with result 负 end with win on bg_recommend_first, draw on
         * bg_recommend_second and lose on bg_ball_right with white text.
         */
        private void applySecondResult(String matchResult, String[] chooses, TextView oddsWinText, TextView oddsDrawText, TextView oddsLoseText) {
            if ("胜".equals(chooses[1])) {
                // With duplicate picks 胜,胜 and result 胜, this replaces the bg_ball_right_first
                // that applyFirstResult set.
                if ("胜".equals(matchResult)) {
                    oddsWinText.setBackgroundResource(R.drawable.bg_ball_right_second);
                    oddsWinText.setTextColor(oddsWinText.getResources().getColor(R.color.color_ffffff));
                } else if ("平".equals(matchResult)) {
                    oddsWinText.setBackgroundResource(R.drawable.bg_recommend_second);
                    // Here the second pick missed; when the first pick hit, the result label gets
                    // the same first-hit style that applyFirstResult gave it.
                    if ("平".equals(chooses[0])) {
                        oddsDrawText.setBackgroundResource(R.drawable.bg_ball_right_first);
                        oddsDrawText.setTextColor(oddsDrawText.getResources().getColor(R.color.color_ffffff));
                    } else {
                        oddsDrawText.setBackgroundResource(R.drawable.bg_ball_right);
                        oddsDrawText.setTextColor(oddsDrawText.getResources().getColor(R.color.color_ffffff));
                    }
                } else if ("负".equals(matchResult)) {
                    oddsWinText.setBackgroundResource(R.drawable.bg_recommend_second);
                    if ("负".equals(chooses[0])) {
                        oddsLoseText.setBackgroundResource(R.drawable.bg_ball_right_first);
                        oddsLoseText.setTextColor(oddsLoseText.getResources().getColor(R.color.color_ffffff));
                    } else {
                        oddsLoseText.setBackgroundResource(R.drawable.bg_ball_right);
                        oddsLoseText.setTextColor(oddsLoseText.getResources().getColor(R.color.color_ffffff));
                    }
                }
            } else if ("平".equals(chooses[1])) {
                if ("胜".equals(matchResult)) {
                    oddsDrawText.setBackgroundResource(R.drawable.bg_recommend_second);
                    if ("胜".equals(chooses[0])) {
                        oddsWinText.setBackgroundResource(R.drawable.bg_ball_right_first);
                        oddsWinText.setTextColor(oddsWinText.getResources().getColor(R.color.color_ffffff));
                    } else {
                        oddsWinText.setBackgroundResource(R.drawable.bg_ball_right);
                        oddsWinText.setTextColor(oddsWinText.getResources().getColor(R.color.color_ffffff));
                    }
                } else if ("平".equals(matchResult)) {
                    oddsDrawText.setBackgroundResource(R.drawable.bg_ball_right_second);
                    oddsDrawText.setTextColor(oddsDrawText.getResources().getColor(R.color.color_ffffff));
                } else if ("负".equals(matchResult)) {
                    oddsDrawText.setBackgroundResource(R.drawable.bg_recommend_second);
                    if ("负".equals(chooses[0])) {
                        oddsLoseText.setBackgroundResource(R.drawable.bg_ball_right_first);
                        oddsLoseText.setTextColor(oddsLoseText.getResources().getColor(R.color.color_ffffff));
                    } else {
                        oddsLoseText.setBackgroundResource(R.drawable.bg_ball_right);
                        oddsLoseText.setTextColor(oddsLoseText.getResources().getColor(R.color.color_ffffff));
                    }
                }
            } else if ("负".equals(chooses[1])) {
                if ("胜".equals(matchResult)) {
                    oddsLoseText.setBackgroundResource(R.drawable.bg_recommend_second);
                    if ("胜".equals(chooses[0])) {
                        oddsWinText.setBackgroundResource(R.drawable.bg_ball_right_first);
                        oddsWinText.setTextColor(oddsWinText.getResources().getColor(R.color.color_ffffff));
                    } else {
                        oddsWinText.setBackgroundResource(R.drawable.bg_ball_right);
                        oddsWinText.setTextColor(oddsWinText.getResources().getColor(R.color.color_ffffff));
                    }
                } else if ("平".equals(matchResult)) {
                    oddsLoseText.setBackgroundResource(R.drawable.bg_recommend_second);
                    if ("平".equals(chooses[0])) {
                        oddsDrawText.setBackgroundResource(R.drawable.bg_ball_right_first);
                        oddsDrawText.setTextColor(oddsDrawText.getResources().getColor(R.color.color_ffffff));
                    } else {
                        oddsDrawText.setBackgroundResource(R.drawable.bg_ball_right);
                        oddsDrawText.setTextColor(oddsDrawText.getResources().getColor(R.color.color_ffffff));
                    }
                } else if ("负".equals(matchResult)) {
                    oddsLoseText.setBackgroundResource(R.drawable.bg_ball_right_second);
                    oddsLoseText.setTextColor(oddsLoseText.getResources().getColor(R.color.color_ffffff));
                }
            }
        }

        @Override
        public int getItemCount() {
            // Only the plan list sets the count; the footer is counted by HeaderFooterAdapter on
            // top of it.
            return planInfos.size();
        }

        /**
         * Looks up the row views once per inflated row and records each odds label's layout state
         * so every bind can start from it.
         */
        static class PlanViewHolder extends RecyclerView.ViewHolder {
            private ImageView headImage;
            private TextView nameText;
            private TextView indexText;
            private LinearLayout hostInfoLayout;
            private ImageView hostLogo;
            private TextView hostName;
            private TextView ccidText;
            private TextView matchTimeText;
            private ImageView guestLogo;
            private TextView guestName;
            private RelativeLayout recommendResultLayout;
            private TextView oddsWinText;
            private TextView oddsDrawText;
            private TextView oddsLoseText;
            private TextView seasonText;
            /**
             * Win, draw and lose labels in that order; the three arrays below use the same index.
             */
            private TextView[] oddsViews;
            private Drawable[] oddsBackgrounds = new Drawable[3];
            private ColorStateList[] oddsColors = new ColorStateList[3];
            private CharSequence[] oddsTexts = new CharSequence[3];

            public PlanViewHolder(View itemView) {
                super(itemView);
                headImage = (ImageView) itemView.findViewById(R.id.iv_head);
                nameText = (TextView) itemView.findViewById(R.id.tv_name);
                indexText = (TextView) itemView.findViewById(R.id.tv_index);
                hostInfoLayout = (LinearLayout) itemView.findViewById(R.id.plan_detail_hostInfo);
                hostLogo = (ImageView) itemView.findViewById(R.id.plan_detail_hostLogo);
                hostName = (TextView) itemView.findViewById(R.id.plan_detail_hostName);
                ccidText = (TextView) itemView.findViewById(R.id.plan_detail_ccid);
                matchTimeText = (TextView) itemView.findViewById(R.id.plan_detail_matchTime);
                guestLogo = (ImageView) itemView.findViewById(R.id.plan_detail_guestLogo);
                guestName = (TextView) itemView.findViewById(R.id.plan_detail_guestName);
                recommendResultLayout = (RelativeLayout) itemView.findViewById(R.id.plan_detail_recommend_result);
                oddsWinText = (TextView) itemView.findViewById(R.id.plan_detail_odds_win);
                oddsDrawText = (TextView) itemView.findViewById(R.id.plan_detail_odds_deuce);
                oddsLoseText = (TextView) itemView.findViewById(R.id.plan_detail_odds_lose);
                seasonText = (TextView) itemView.findViewById(R.id.tv_season);
                oddsViews = new TextView[]{oddsWinText, oddsDrawText, oddsLoseText};
                // Captured right after inflation, before any bind changes the labels, so these
                // hold the layout defaults.
                for (int i = 0; i < 3; i++) {
                    oddsBackgrounds[i] = oddsViews[i].getBackground();
                    oddsColors[i] = oddsViews[i].getTextColors();
                    oddsTexts[i] = oddsViews[i].getText();
                }
            }
        }
    }
}
