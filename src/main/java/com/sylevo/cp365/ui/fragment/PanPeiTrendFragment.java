/*
 * Shows analysis for one fixture: the trend view of each side's latest league matches (at most
 * five) plus paired statistic sections, drawn as rows of one shared item layout. newInstance
 * stores the team names and fixture id as arguments, and onCreate reads them back; onLazyLoad then
 * starts three independent background requests once the view exists and the page is visible.
 * Results are cached in analyseData and technicalData and drawn by fill methods that clear their
 * container. A radio-group change re-runs a fill method from that cache, which returns at once
 * until its request has stored data.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.AnalyseFeature;
import com.sylevo.cp365.caibodata.ForcastMainData;
import com.sylevo.cp365.caibodata.TechnicalSideData;
import com.sylevo.cp365.customview.PanPeiTrendView;
import com.sylevo.cp365.helper.NumberParser;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.valrovo.corelib.util.ScreenUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘赔走势
 */
public class PanPeiTrendFragment extends LazyLoadFragment {

    /**
     * Argument keys shared by newInstance and onCreate; changing one without the other leaves the
     * matching field null, because getString returns null for an unknown key.
     */
    private static final String KEY_HNAME = "key_hname";
    private static final String KEY_GNAME = "key_gname";
    private static final String KEY_PLAYID = "key_playid";

    @BindView(R.id.id_gname)
    TextView idGName;
    @BindView(R.id.id_hname)
    TextView idHName;
    /**
     * Filled in loadLeaguePlay from the two league-play sum strings of the response.
     */
    @BindView(R.id.id_host_zhanji)
    TextView hostZhanji;
    @BindView(R.id.id_guest_zhanji)
    TextView guestZhanji;
    /**
     * Each receives at most one PanPeiTrendView per loadLeaguePlay result and is emptied before
     * that.
     */
    @BindView(R.id.id_host)
    LinearLayout host;
    @BindView(R.id.id_guest)
    LinearLayout guest;

    /**
     * Each *_what_iv icon opens a fixed explanation dialog wired in onViewCreated.
     */
    @BindView(R.id.panpei_what_iv)
    ImageView mPanpeiWhatIv;

    @BindView(R.id.zhanji_what_iv)
    ImageView mZhanjiWhatIv;
    /**
     * Outer *_ll containers are hidden when their data is absent, while the *_content_ll
     * containers hold the rows built by the fill methods.
     */
    @BindView(R.id.zhanji_ll)
    LinearLayout mZhanjiLl;
    @BindView(R.id.zhanji_content_ll)
    LinearLayout mZhanjiContentLl;

    @BindView(R.id.shangxia_what_iv)
    ImageView mShangxiaWhatIv;
    @BindView(R.id.shangxiapan_content_ll)
    LinearLayout mShangxiapanContentLl;
    /**
     * In the over/under, odd/even and half/full-time groups, the left, middle and right buttons
     * select the all, host and guest data sources; with none checked, those fill methods draw no
     * rows.
     */
    @BindView(R.id.shangxiapan_left_rb)
    RadioButton mShangxiapanLeftRb;
    @BindView(R.id.shangxiapan_middle_rb)
    RadioButton mShangxiapanMiddleRb;
    @BindView(R.id.shangxiapan_right_rb)
    RadioButton mShangxiapanRightRb;
    @BindView(R.id.shangxiapan_rg)
    RadioGroup mShangxiapanRg;
    @BindView(R.id.shangxiapan_ll)
    LinearLayout mShangxiapanLl;

    @BindView(R.id.danshuang_what_iv)
    ImageView mDanshuangWhatIv;
    @BindView(R.id.danshuangshu_content_ll)
    LinearLayout mDanshuangshuContentLl;
    @BindView(R.id.danshuangshu_left_rb)
    RadioButton mDanshuangshuLeftRb;
    @BindView(R.id.danshuangshu_middle_rb)
    RadioButton mDanshuangshuMiddleRb;
    @BindView(R.id.danshuangshu_right_rb)
    RadioButton mDanshuangshuRightRb;
    @BindView(R.id.danshuangshu_rg)
    RadioGroup mDanshuangshuRg;
    @BindView(R.id.danshuangshu_ll)
    LinearLayout mDanshuangshuLl;

    @BindView(R.id.gongfang_what_iv)
    ImageView mGongfangWhatIv;
    @BindView(R.id.gongfang_content_ll)
    LinearLayout mGongfangContentLl;
    @BindView(R.id.gongfang_left_rb)
    RadioButton mGongfangLeftRb;
    @BindView(R.id.gongfang_middle_rb)
    RadioButton mGongfangMiddleRb;
    @BindView(R.id.gongfang_right_rb)
    RadioButton mGongfangRightRb;
    @BindView(R.id.gongfang_rg)
    RadioGroup mGongfangRg;
    @BindView(R.id.gongfang_ll)
    LinearLayout mGongfangLl;

    @BindView(R.id.zongjinqiu_what_iv)
    ImageView mZongjinqiuWhatIv;
    @BindView(R.id.zongjinqiu_content_ll)
    LinearLayout mZongjinqiuContentLl;
    @BindView(R.id.zongjinqiu_left_rb)
    RadioButton mZongjinqiuLeftRb;
    @BindView(R.id.zongjinqiu_middle_rb)
    RadioButton mZongjinqiuMiddleRb;
    @BindView(R.id.zongjinqiu_right_rb)
    RadioButton mZongjinqiuRightRb;
    @BindView(R.id.zongjinqiu_rg)
    RadioGroup mZongjinqiuRg;
    @BindView(R.id.zongjinqiu_ll)
    LinearLayout mZongjinqiuLl;

    @BindView(R.id.banquanchang_content_ll)
    LinearLayout mBanquanchangContentLl;
    @BindView(R.id.banquanchang_what_iv)
    ImageView mBanquanchangWhatIv;
    @BindView(R.id.banquanchang_left_rb)
    RadioButton mBanquanchangLeftRb;
    @BindView(R.id.banquanchang_middle_rb)
    RadioButton mBanquanchangMiddleRb;
    @BindView(R.id.banquanchang_right_rb)
    RadioButton mBanquanchangRightRb;
    @BindView(R.id.banquanchang_rg)
    RadioGroup mBanquanchangRg;
    @BindView(R.id.banquanchang_ll)
    LinearLayout mBanquanchangLl;

    /**
     * Set in onViewCreated and never cleared in this class; onLazyLoad checks it so requests are
     * not sent before the bound views exist.
     */
    private boolean viewCreated;

    /**
     * Fixture id from the arguments, passed to all three requests.
     */
    private String playId;

    private String hostName;
    private String guestName;

    /**
     * Cached analysis result; null until loadAnalyseFeature succeeds, and the over/under, odd/even
     * and half/full-time fills return early while it is null.
     */
    private AnalyseFeature.DataBean analyseData;
    /**
     * Passed unchanged as the last two query arguments of getForcastMainData; nothing in this
     * class reassigns them.
     */
    private String queryType = "";
    private String queryValue = "0";
    /**
     * Cached technical result; null until loadTechnicalSide succeeds, which makes fillGoalsLose
     * and fillGoalsTotal return early.
     */
    private TechnicalSideData.DataBean technicalData;

    /**
     * The values go into an argument Bundle instead of fields, so they survive when the framework
     * recreates the fragment through its no-argument constructor.
     */
    public static PanPeiTrendFragment newInstance(String hostName, String guestName, String playId) {
        Bundle args = new Bundle();
        args.putString(KEY_HNAME, hostName);
        args.putString(KEY_GNAME, guestName);
        args.putString(KEY_PLAYID, playId);
        PanPeiTrendFragment fragment = new PanPeiTrendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        // Both flags are needed because the visibility flag can be set before onViewCreated and
        // the fill code touches bound views. Each call that passes the check sends all three
        // requests again.
        if (userVisible && viewCreated) {
            loadLeaguePlay(playId);
            loadAnalyseFeature();
            loadTechnicalSide();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached after the view is bound. A check change before data arrives does
        // nothing, because each fill method returns on null cached data.
        mGongfangRg.setOnCheckedChangeListener((group, checkedId) -> fillGoalsLose());
        mShangxiapanRg.setOnCheckedChangeListener((group, checkedId) -> fillOverUnder());
        mDanshuangshuRg.setOnCheckedChangeListener((group, checkedId) -> fillDanshuang());
        mZongjinqiuRg.setOnCheckedChangeListener((group, checkedId) -> fillGoalsTotal());
        mBanquanchangRg.setOnCheckedChangeListener((group, checkedId) -> fillWinLoss());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment was created through newInstance; otherwise getArguments
        // returns null and this line throws.
        Bundle args = getArguments();
        hostName = args.getString(KEY_HNAME);
        guestName = args.getString(KEY_GNAME);
        playId = args.getString(KEY_PLAYID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_panpei_trend, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From here on onLazyLoad may start the requests that fill the bound views.
        viewCreated = true;
        idHName.setText(hostName);
        idGName.setText(guestName);

        // Each help icon shows only a static title and message, so it works before any data has
        // loaded.
        mPanpeiWhatIv.setOnClickListener(v -> showAlertDialog("盘赔走势", "对阵双方最近5场比赛的赢、输盘走势"));
        mZhanjiWhatIv.setOnClickListener(v -> showAlertDialog("战绩特征", "指对阵双方在面对前10名和后10名时获胜的概率"));
        mGongfangWhatIv.setOnClickListener(v -> showAlertDialog("攻防对比", "指对阵双方本赛季的平均进、失球之间的对比"));
        mShangxiaWhatIv.setOnClickListener(v -> showAlertDialog("上下盘统计", "指对阵双方本赛季盘路走势统计"));
        mDanshuangWhatIv.setOnClickListener(v -> showAlertDialog("单双数统计", "指对阵双方本赛季进球单、双的统计"));
        mZongjinqiuWhatIv.setOnClickListener(v -> showAlertDialog("总进球对比", "指对阵双方本赛季进球数分布对比（0 - 7，其中7为7球及以上）"));
        mBanquanchangWhatIv.setOnClickListener(v -> showAlertDialog("半全场胜负统计", "指对阵双方本赛季半全场赛果分布统计"));
    }

    /**
     * Rounds a percentage string to an int ProgressBar value, e.g. "62.6" gives 63; text the
     * parser cannot read yields the 0 default.
     */
    private int toProgress(String str) {
        return Math.round(NumberParser.parseFloatOrDefault(str, 0));
    }

    /**
     * Holds the six views of one item_analysis_feature row: texts on the left, centre and right,
     * an ImageView whose width is the host bar, a ProgressBar for the guest value and the
     * FrameLayout around the host bar. Each fill method binds a new holder for every row it
     * inflates and uses it only while filling that row.
     */
    static class FeatureViewHolder {

        @BindView(R.id.feature_index_left)
        ImageView mLeftIndex;
        @BindView(R.id.feature_left_tv)
        TextView mLeftTv;
        @BindView(R.id.feature_center_tv)
        TextView mCenterTv;
        @BindView(R.id.feature_index_right)
        ProgressBar mRightIndex;
        @BindView(R.id.feature_right_tv)
        TextView mRightTv;
        @BindView(R.id.feature_index_left_view)
        FrameLayout mLeftView;

        FeatureViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置指示器的宽度
     */
    private void setIndexWidth(ImageView imageView, String rate) {
        // Maps a 0–100 rate onto a 110 dp scale, then to pixels: "45.5" gives 45.5 / 100 * 110 =
        // 50.05, rounded to 50 dp, and an unreadable rate gives 0 dp. Rates above 100 give widths
        // beyond 110 dp.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = ScreenUtil.dp2px(Math.round(NumberParser.parseFloatOrDefault(rate, 0) / 100 * 110));
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * 加载分析特征
     */
    private void loadAnalyseFeature() {
        // subscribeOn runs the request on the io scheduler, and observeOn delivers the result on
        // the main thread, where the fill methods touch views. bindToLifecycle ties the stream to
        // the fragment lifecycle, and errors go to ToastErrorConsumer instead of the callback.
        dataManager.getAnalyseFeature(playId)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AnalyseFeature>() {
                    @Override
                    public void accept(AnalyseFeature analyse) {
                        // A missing response or body hides the four sections this request feeds
                        // and leaves analyseData as it was, so an earlier result still serves
                        // radio changes.
                        if (analyse == null || analyse.getData() == null) {
                            mZhanjiLl.setVisibility(View.GONE);
                            mShangxiapanLl.setVisibility(View.GONE);
                            mDanshuangshuLl.setVisibility(View.GONE);
                            mBanquanchangLl.setVisibility(View.GONE);
                            return;
                        }
                        // Stored before the fills because they read the field rather than taking a
                        // parameter.
                        analyseData = analyse.getData();
                        fillAchievements();
                        fillOverUnder();
                        fillDanshuang();
                        fillWinLoss();
                    }
                },new ToastErrorConsumer());
    }

    /**
     * 填充战绩特征
     */
    private void fillAchievements() {
        // Reached only from loadAnalyseFeature after analyseData is set, so the field itself is
        // not checked here.
        AnalyseFeature.DataBean.AchievementsBean achievements = analyseData.getAchievements();
        if (achievements == null) {
            mZhanjiLl.setVisibility(View.GONE);
            return;
        }
        mZhanjiLl.setVisibility(View.VISIBLE);
        View contentView1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_analysis_feature, mZhanjiContentLl, false);
        View contentView2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_analysis_feature, mZhanjiContentLl, false);
        FeatureViewHolder holder1 = new FeatureViewHolder(contentView1);
        FeatureViewHolder holder2 = new FeatureViewHolder(contentView2);
        // 有双重指示器，重新指定宽度
        ViewGroup.LayoutParams layoutParams1 = holder1.mLeftView.getLayoutParams();
        // The host container and the guest ProgressBar are both fixed at 90 dp, so the two bars in
        // a row share the same maximum length.
        layoutParams1.width = ScreenUtil.dp2px(90);
        holder1.mLeftView.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = holder2.mLeftView.getLayoutParams();
        layoutParams2.width = ScreenUtil.dp2px(90);
        holder2.mLeftView.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = holder1.mRightIndex.getLayoutParams();
        layoutParams3.width = ScreenUtil.dp2px(90);
        holder1.mRightIndex.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = holder2.mRightIndex.getLayoutParams();
        layoutParams4.width = ScreenUtil.dp2px(90);
        holder2.mRightIndex.setLayoutParams(layoutParams4);


        holder1.mLeftTv.setText(achievements.getHost_head_10_win());
        holder1.mCenterTv.setText("对前10名");
        holder1.mRightTv.setText(achievements.getGuest_head_10_win());
        // On the guest side the rate becomes progress, while the host side below turns its rate
        // into a bar width.
        holder1.mRightIndex.setProgress(toProgress(achievements.getGuest_head_10_win_rate()));

        holder2.mLeftTv.setText(achievements.getHost_foot_10_win());
        holder2.mCenterTv.setText("对后10名");
        holder2.mRightTv.setText(achievements.getGuest_foot_10_win());
        holder2.mRightIndex.setProgress(toProgress(achievements.getGuest_foot_10_win_rate()));

        ViewGroup.LayoutParams leftLayoutParams1 = holder1.mLeftIndex.getLayoutParams();
        // The host bar uses the 90 dp scale set above instead of setIndexWidth's 110 dp, so a rate
        // of "50" gives 50 / 100 * 90 = 45 dp.
        leftLayoutParams1.width = ScreenUtil.dp2px(Math.round(NumberParser.parseFloatOrDefault(achievements.getHost_head_10_win_rate(), 0) / 100 * 90));
        holder1.mLeftIndex.setLayoutParams(leftLayoutParams1);

        ViewGroup.LayoutParams leftLayoutParams2 = holder2.mLeftIndex.getLayoutParams();
        leftLayoutParams2.width = ScreenUtil.dp2px(Math.round(NumberParser.parseFloatOrDefault(achievements.getHost_foot_10_win_rate(), 0) / 100 * 90));
        holder2.mLeftIndex.setLayoutParams(leftLayoutParams2);

        // Old rows are removed only once both new rows are built, so each reload replaces the two
        // rows instead of appending.
        mZhanjiContentLl.removeAllViews();
        mZhanjiContentLl.addView(contentView1);
        mZhanjiContentLl.addView(contentView2);
    }

    /**
     * 填充上下盘统计
     */
    private void fillOverUnder() {
        // Radio changes can arrive before loadAnalyseFeature has stored data.
        if (analyseData == null) {
            return;
        }
        AnalyseFeature.DataBean.OverUnderBean overUnder = null;

        // Java's definite-assignment rule requires initial values, even though these are read only
        // after one of the branches below has assigned them.
        String leftTopTv = "";
        String rightTopTv = "";
        String leftTopIndex = "";
        String rightTopIndex = "";
        String leftBottomTv = "";
        String rightBottomTv = "";
        String leftBottomIndex = "";
        String rightBottomIndex = "";
        // 判断用户选中的是哪个数据源
        if (mShangxiapanLeftRb.isChecked()) {
            overUnder = analyseData.getOver_under_all();
            leftTopTv = overUnder.getAll_h_shang();
            leftTopIndex = overUnder.getAll_h_shang_rate();
            rightTopTv = overUnder.getAll_g_shang();
            rightTopIndex = overUnder.getAll_g_shang_rate();
            leftBottomTv = overUnder.getAll_h_xia();
            leftBottomIndex = overUnder.getAll_h_xia_rate();
            rightBottomTv = overUnder.getAll_g_xia();
            rightBottomIndex = overUnder.getAll_g_xia_rate();
        } else if (mShangxiapanMiddleRb.isChecked()) {
            overUnder = analyseData.getOver_under_host();
            leftTopTv = overUnder.getH_h_shang();
            leftTopIndex = overUnder.getH_h_shang_rate();
            rightTopTv = overUnder.getH_g_shang();
            rightTopIndex = overUnder.getH_g_shang_rate();
            leftBottomTv = overUnder.getH_h_xia();
            leftBottomIndex = overUnder.getH_h_xia_rate();
            rightBottomTv = overUnder.getH_g_xia();
            rightBottomIndex = overUnder.getH_g_xia_rate();
        } else if (mShangxiapanRightRb.isChecked()) {
            overUnder = analyseData.getOver_under_guest();
            leftTopTv = overUnder.getG_h_shang();
            leftTopIndex = overUnder.getG_h_shang_rate();
            rightTopTv = overUnder.getG_g_shang();
            rightTopIndex = overUnder.getG_g_shang_rate();
            leftBottomTv = overUnder.getG_h_xia();
            leftBottomIndex = overUnder.getG_h_xia_rate();
            rightBottomTv = overUnder.getG_g_xia();
            rightBottomIndex = overUnder.getG_g_xia_rate();
        }

        // Cleared before the null check, so an unselected group leaves the section empty rather
        // than showing old rows. Visibility is not changed here.
        mShangxiapanContentLl.removeAllViews();

        if (overUnder != null) {
            View contentView1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_analysis_feature, mShangxiapanContentLl, false);
            View contentView2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_analysis_feature, mShangxiapanContentLl, false);
            FeatureViewHolder holder1 = new FeatureViewHolder(contentView1);
            FeatureViewHolder holder2 = new FeatureViewHolder(contentView2);
            // Row one is the 上盘 line and row two the 下盘 line; in each, the host rate sets the left
            // bar width and the guest rate sets the right progress.
            holder1.mLeftTv.setText(leftTopTv);
            holder1.mCenterTv.setText("上盘");
            holder1.mRightTv.setText(rightTopTv);
            setIndexWidth(holder1.mLeftIndex, leftTopIndex);
            holder1.mRightIndex.setProgress(toProgress(rightTopIndex));

            holder2.mLeftTv.setText(leftBottomTv);
            holder2.mCenterTv.setText("下盘");
            holder2.mRightTv.setText(rightBottomTv);
            setIndexWidth(holder2.mLeftIndex, leftBottomIndex);
            holder2.mRightIndex.setProgress(toProgress(rightBottomIndex));

            mShangxiapanContentLl.addView(contentView1);
            mShangxiapanContentLl.addView(contentView2);
        }
    }

    /**
     * 填充单双数
     */
    private void fillDanshuang() {
        // Returns early for the same reason as fillOverUnder, since radio changes may come before
        // data.
        if (analyseData == null) {
            return;
        }
        AnalyseFeature.DataBean.DanshuanBean danshuang = null;

        String leftOdd = "";
        String rightOdd = "";
        String leftOddIndex = "";
        String rightOddIndex = "";
        String leftEven = "";
        String rightEven = "";
        String leftEvenIndex = "";
        String rightEvenIndex = "";
        // Same three-way choice as fillOverUnder: the left, middle and right buttons pick the all,
        // host and guest beans, with getter prefixes All_, H_ and G_.
        if (mDanshuangshuLeftRb.isChecked()) {
            danshuang = analyseData.getDanshuan_all();
            leftOdd = danshuang.getAll_h_dan();
            leftOddIndex = danshuang.getAll_h_dan_rate();
            rightOdd = danshuang.getAll_g_dan();
            rightOddIndex = danshuang.getAll_g_dan_rate();
            leftEven = danshuang.getAll_h_shuang();
            leftEvenIndex = danshuang.getAll_h_shuang_rate();
            rightEven = danshuang.getAll_g_shuang();
            rightEvenIndex = danshuang.getAll_g_shuang_rate();
        } else if (mDanshuangshuMiddleRb.isChecked()) {
            danshuang = analyseData.getDanshuan_host();
            leftOdd = danshuang.getH_h_dan();
            leftOddIndex = danshuang.getH_h_dan_rate();
            rightOdd = danshuang.getH_g_dan();
            rightOddIndex = danshuang.getH_g_dan_rate();
            leftEven = danshuang.getH_h_shuang();
            leftEvenIndex = danshuang.getH_h_shuang_rate();
            rightEven = danshuang.getH_g_shuang();
            rightEvenIndex = danshuang.getH_g_shuang_rate();
        } else if (mDanshuangshuRightRb.isChecked()) {
            danshuang = analyseData.getDanshuan_guest();
            leftOdd = danshuang.getG_h_dan();
            leftOddIndex = danshuang.getG_h_dan_rate();
            rightOdd = danshuang.getG_g_dan();
            rightOddIndex = danshuang.getG_g_dan_rate();
            leftEven = danshuang.getG_h_shuang();
            leftEvenIndex = danshuang.getG_h_shuang_rate();
            rightEven = danshuang.getG_g_shuang();
            rightEvenIndex = danshuang.getG_g_shuang_rate();
        }

        // Cleared unconditionally, so a group with no checked button shows no rows.
        mDanshuangshuContentLl.removeAllViews();
        if (danshuang != null) {
            View contentView1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_analysis_feature, mDanshuangshuContentLl, false);
            View contentView2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_analysis_feature, mDanshuangshuContentLl, false);

            FeatureViewHolder holder1 = new FeatureViewHolder(contentView1);
            FeatureViewHolder holder2 = new FeatureViewHolder(contentView2);
            // Row one shows the dan values and row two the shuang values, host on the left and
            // guest on the right.
            holder1.mLeftTv.setText(leftOdd);
            holder1.mCenterTv.setText("单数");
            holder1.mRightTv.setText(rightOdd);
            setIndexWidth(holder1.mLeftIndex, leftOddIndex);
            holder1.mRightIndex.setProgress(toProgress(rightOddIndex));

            holder2.mLeftTv.setText(leftEven);
            holder2.mCenterTv.setText("双数");
            holder2.mRightTv.setText(rightEven);
            setIndexWidth(holder2.mLeftIndex, leftEvenIndex);
            holder2.mRightIndex.setProgress(toProgress(rightEvenIndex));

            mDanshuangshuContentLl.addView(contentView1);
            mDanshuangshuContentLl.addView(contentView2);
        }
    }

    /**
     * 填充半全场
     */
    private void fillWinLoss() {
        if (analyseData == null) {
            return;
        }
        // Unlike the two fills above, this source is a list with one row per entry, so the row
        // count comes from the data.
        List<AnalyseFeature.DataBean.WinLossBean> winLossBeen = null;
        if (mBanquanchangLeftRb.isChecked()) {
            winLossBeen = analyseData.getWin_Loss_all();
        } else if (mBanquanchangMiddleRb.isChecked()) {
            winLossBeen = analyseData.getWin_Loss_host();
        } else if (mBanquanchangRightRb.isChecked()) {
            winLossBeen = analyseData.getWin_Loss_guest();
        }

        mBanquanchangContentLl.removeAllViews();
        // An empty or missing list hides the section only while the "all" source is selected.
        // Other sources fall through with the section visible (and no rows when their list is missing).
        if (mBanquanchangLeftRb.isChecked() && (winLossBeen == null || winLossBeen.size() == 0)) {
            mBanquanchangLl.setVisibility(View.GONE);
            return;
        }
        mBanquanchangLl.setVisibility(View.VISIBLE);
        // Each entry supplies its own centre label from getName, with the host value and rate on
        // the left and the guest value and rate on the right; three entries give three rows in
        // list order.
        for (int i = 0; winLossBeen != null && i < winLossBeen.size(); i++) {
            View contentView1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_analysis_feature, mBanquanchangContentLl, false);
            FeatureViewHolder holder1 = new FeatureViewHolder(contentView1);
            holder1.mLeftTv.setText(winLossBeen.get(i).getHost());
            holder1.mCenterTv.setText(winLossBeen.get(i).getName());
            holder1.mRightTv.setText(winLossBeen.get(i).getGuest());
            setIndexWidth(holder1.mLeftIndex, winLossBeen.get(i).getHost_rate());
            holder1.mRightIndex.setProgress(toProgress(winLossBeen.get(i).getGuest_rate()));
            mBanquanchangContentLl.addView(contentView1);
        }
    }

    /**
     * 加载技术面数据
     */
    private void loadTechnicalSide() {
        // Uses the same threading and lifecycle chain as loadAnalyseFeature. It runs
        // independently, so the two groups of sections can appear in either order.
        dataManager.getTechnicalSide(playId)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TechnicalSideData>() {
                    @Override
                    public void accept(TechnicalSideData technicalSideData) {
                        // A missing body hides only the two sections this request feeds and keeps
                        // any earlier technicalData.
                        if (technicalSideData == null || technicalSideData.getData() == null) {
                            mGongfangLl.setVisibility(View.GONE);
                            mZongjinqiuLl.setVisibility(View.GONE);
                            return;
                        }
                        technicalData = technicalSideData.getData();
                        fillGoalsLose();
                        fillGoalsTotal();
                    }
                },new ToastErrorConsumer());
    }

    /**
     * 填充 - 攻防对比
     */
    private void fillGoalsLose() {
        if (technicalData == null) {
            return;
        }
        // A missing bean hides the section; a later successful load shows it again through the
        // setVisibility call below.
        TechnicalSideData.DataBean.GoalsLoseSumBean goalsLose = technicalData.getGoalsLoseSum();
        if (goalsLose == null) {
            mGongfangLl.setVisibility(View.GONE);
            return;
        }
        mGongfangLl.setVisibility(View.VISIBLE);
        View contentView1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_analysis_feature, mGongfangContentLl, false);
        View contentView2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_analysis_feature, mGongfangContentLl, false);
        FeatureViewHolder holder1 = new FeatureViewHolder(contentView1);
        FeatureViewHolder holder2 = new FeatureViewHolder(contentView2);
        // Row one compares average goals scored and row two average goals conceded, and the *Ratio
        // values drive the bars.
        holder1.mLeftTv.setText(goalsLose.getHostAverageGoal());
        holder1.mCenterTv.setText("平均进球");
        holder1.mRightTv.setText(goalsLose.getGuestAverageGoal());
        setIndexWidth(holder1.mLeftIndex, goalsLose.getHostAverageGoalRatio());
        holder1.mRightIndex.setProgress(toProgress(goalsLose.getGuestAverageGoalRatio()));

        holder2.mLeftTv.setText(goalsLose.getHostAverageloseGoal());
        holder2.mCenterTv.setText("平均失球");
        holder2.mRightTv.setText(goalsLose.getGuestAverageloseGoal());
        setIndexWidth(holder2.mLeftIndex, goalsLose.getHostAverageloseGoalRatio());
        holder2.mRightIndex.setProgress(toProgress(goalsLose.getGuestAverageloseGoalRatio()));

        // As in fillAchievements, the old rows go only after the new ones exist.
        mGongfangContentLl.removeAllViews();
        mGongfangContentLl.addView(contentView1);
        mGongfangContentLl.addView(contentView2);
    }

    /**
     * 填充 - 总进球对比
     */
    private void fillGoalsTotal() {
        if (technicalData == null) {
            return;
        }
        // An empty list hides the section just as a missing one does.
        List<TechnicalSideData.DataBean.GoalsTotalBean> goalsTotals = technicalData.getGoalsTotal();
        if (goalsTotals == null || goalsTotals.size() == 0) {
            mZongjinqiuLl.setVisibility(View.GONE);
            return;
        }
        mZongjinqiuLl.setVisibility(View.VISIBLE);
        mZongjinqiuContentLl.removeAllViews();
        // One row per entry in list order; the centre label is the entry's goal value with 球
        // appended, e.g. 3 gives "3球". The host bar comes from getHostGoal and the guest progress
        // from getGuestGoal, both read as percentages.
        for (int i = 0; i < goalsTotals.size(); i++) {
            View holder3 = LayoutInflater.from(getActivity()).inflate(R.layout.item_analysis_feature, mZongjinqiuContentLl, false);
            FeatureViewHolder holder = new FeatureViewHolder(holder3);
            holder.mLeftTv.setText(goalsTotals.get(i).getHostSum());
            holder.mCenterTv.setText(goalsTotals.get(i).getGoal() + "球");
            holder.mRightTv.setText(goalsTotals.get(i).getGuestSum());
            setIndexWidth(holder.mLeftIndex, goalsTotals.get(i).getHostGoal());
            holder.mRightIndex.setProgress(toProgress(goalsTotals.get(i).getGuestGoal()));
            mZongjinqiuContentLl.addView(holder3);
        }
    }

    /**
     * 加载主客队最近5场盘赔走势
     */
    private void loadLeaguePlay(String playId) {
        // The constants 10 and 20 and the two query fields are passed as they are. subscribeOn
        // affects the upstream request wherever it sits in the chain, so the call still runs on io
        // while the callback, placed after observeOn, runs on the main thread.
        dataManager.getForcastMainData(playId, 10, 20, queryType, queryValue)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ForcastMainData>() {
                    @Override
                    public void accept(ForcastMainData forcastMainData) {
                        // A null result leaves the previous views untouched; otherwise both
                        // containers are emptied before new trend views are added.
                        if (forcastMainData != null) {
                            List guests = new ArrayList<>();
                            List hosts = new ArrayList<>();
                            guest.removeAllViews();
                            host.removeAllViews();
                            // Copies at most the first five entries of each list: 8 entries give
                            // 5, 3 give 3, and an empty list gives no trend view.
                            for (int u = 0; u < (forcastMainData.getHostLeaguePlay().size() < 5 ? forcastMainData.getHostLeaguePlay().size() : 5); u++) {
                                hosts.add(forcastMainData.getHostLeaguePlay().get(u));
                            }
                            for (int u = 0; u < (forcastMainData.getGuestLeaguePlay().size() < 5 ? forcastMainData.getGuestLeaguePlay().size() : 5); u++) {
                                guests.add(forcastMainData.getGuestLeaguePlay().get(u));
                            }
                            hostZhanji.setText(forcastMainData.getHostLeaguePlaySum());
                            guestZhanji.setText(forcastMainData.getGuestLeaguePlaySum());

                            // A trend view is added only for a side that has entries, so an empty
                            // side leaves its container blank after the clear above.
                            if (hosts.size() > 0) {
                                PanPeiTrendView zoushiView = new PanPeiTrendView(getContext(), "", hosts);
                                host.addView(zoushiView);
                            }

                            if (guests.size() > 0) {
                                PanPeiTrendView zoushiView = new PanPeiTrendView(getContext(), "", guests);
                                guest.addView(zoushiView);
                            }
                        }
                    }
                },new ToastErrorConsumer());
    }
}
