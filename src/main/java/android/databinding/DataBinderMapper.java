/*
 * Resolves layouts to their binding objects in two steps that share one set of layout ids.
 * getLayoutId turns a root view's tag string into a layout resource id. getDataBinder then takes
 * that id and the root view and returns a binding by calling the matching class's static bind. For
 * example, the tag "layout/activity_do_buy_0" yields R.layout.activity_do_buy, which getDataBinder
 * sends to DoBuyBinding.bind(view, bindingComponent). A tag or id that is not listed gives 0 or
 * null rather than an exception, so a miss in the first step comes out of the second as null.
 * convertBrIdToString separately names an int id from a one-entry string table held in
 * InnerBrLookup, and the class keeps no instance state, so calls need no particular order.
 */
package android.databinding;

import android.view.View;

import com.sylevo.caibo.R;

/**
 * Written by hand in place of the class the data binding compiler generates and DataBindingUtil
 * instantiates: maps each bound layout to its binding class. The layouts of com.valrovo.expert
 * are in the same resource table, so com.sylevo.caibo.R holds their ids too.
 */
class DataBinderMapper {
    /**
     * A static final int initialized with a literal is a compile-time constant, so code in this
     * package that reads TARGET_MIN_SDK gets 19 inlined when it is compiled; changing the value
     * means recompiling those readers, not just this class.
     */
    static final int TARGET_MIN_SDK = 19;

    /**
     * Takes no arguments and sets nothing, because the mapper has no fields; every lookup works
     * only from its parameters and static constants, so one instance can serve any number of
     * calls.
     */
    public DataBinderMapper() {
    }

    /**
     * Dispatches on layoutId with one case per layout. Each case passes view and bindingComponent
     * unchanged to that binding class's static bind method and returns the result as the shared
     * ViewDataBinding supertype. Case labels must be constant expressions, so this compiles only
     * while the R.layout fields are final constants, and two layouts with the same id value would
     * be rejected as duplicate labels. Cases follow the alphabetical order of layout names and mix
     * the two binding packages; order does not change which case runs, but it matches getLayoutId,
     * so the two lists can be compared entry by entry.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // Binding class names do not always follow the layout name. Here the leading
            // "activity" is dropped, giving BallBettingDetailBinding, so a new case must name the
            // class that actually exists rather than one derived from the layout file.
            case R.layout.activity_ball_betting_detail:
                return com.valrovo.expert.databinding.BallBettingDetailBinding.bind(view, bindingComponent);
            // This case keeps the full layout name, ActivityBallHomeTabBinding, and comes from the
            // other of the two binding packages, so the package has to be checked for each case on
            // its own.
            case R.layout.activity_ball_home_tab:
                return com.sylevo.caibo.databinding.ActivityBallHomeTabBinding.bind(view, bindingComponent);
            case R.layout.activity_ball_plan_detail:
                return com.valrovo.expert.databinding.BallPlanDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_basket_ball_full_time:
                return com.sylevo.caibo.databinding.BasketBallFullTimeBinding.bind(view, bindingComponent);
            case R.layout.activity_basketball_sort_event:
                return com.sylevo.caibo.databinding.BasketballSortEventBinding.bind(view, bindingComponent);
            case R.layout.activity_bought_scheme_three:
                return com.valrovo.expert.databinding.BoughtSchemeThreeBinding.bind(view, bindingComponent);
            case R.layout.activity_conversion_record:
                return com.sylevo.caibo.databinding.ActivityConversionRecordBinding.bind(view, bindingComponent);
            case R.layout.activity_conversion_record_detail:
                return com.sylevo.caibo.databinding.ActivityConversionRecordDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_do_buy:
                return com.valrovo.expert.databinding.DoBuyBinding.bind(view, bindingComponent);
            case R.layout.activity_full_time:
                return com.sylevo.caibo.databinding.ActivityFullTimeBinding.bind(view, bindingComponent);
            case R.layout.activity_goal_setting:
                return com.sylevo.caibo.databinding.ActivityGoalSettingBinding.bind(view, bindingComponent);
            case R.layout.activity_invitation:
                return com.sylevo.caibo.databinding.ActivityInvitationBinding.bind(view, bindingComponent);
            case R.layout.activity_live_my_recharge:
                return com.sylevo.caibo.databinding.ActivityLiveMyRechargeBinding.bind(view, bindingComponent);
            case R.layout.activity_log_off:
                return com.sylevo.caibo.databinding.ActivityLogOffBinding.bind(view, bindingComponent);
            case R.layout.activity_lucky_draw:
                return com.sylevo.caibo.databinding.ActivityLuckyDrawBinding.bind(view, bindingComponent);
            case R.layout.activity_match_analysis:
                return com.sylevo.caibo.databinding.ActivityMatchAnalysisBinding.bind(view, bindingComponent);
            case R.layout.activity_match_collect_video:
                return com.sylevo.caibo.databinding.ActivityMatchCollectVideoBinding.bind(view, bindingComponent);
            case R.layout.activity_my_gold_bean:
                return com.sylevo.caibo.databinding.ActivityMyGoldBeanBinding.bind(view, bindingComponent);
            case R.layout.activity_mybalance:
                return com.sylevo.caibo.databinding.ActivityMybalanceBinding.bind(view, bindingComponent);
            case R.layout.activity_odds_detail:
                return com.sylevo.caibo.databinding.ActivityOddsDetailBinding.bind(view, bindingComponent);
            // The layout name has a "_layout" suffix and runs "rewarddetails" together, yet the
            // class is RewardDetailsBinding; the tag in getLayoutId uses the layout name, so
            // renaming the class alone leaves tag matching unchanged.
            case R.layout.activity_rewarddetails_layout:
                return com.sylevo.caibo.databinding.RewardDetailsBinding.bind(view, bindingComponent);
            case R.layout.activity_sales_volume:
                return com.valrovo.expert.databinding.SalesVolumeBinding.bind(view, bindingComponent);
            case R.layout.activity_sort_event:
                return com.sylevo.caibo.databinding.SortEventBinding.bind(view, bindingComponent);
            case R.layout.activity_tip_range:
                return com.sylevo.caibo.databinding.TipRangeBinding.bind(view, bindingComponent);
            case R.layout.activity_videofull:
                return com.sylevo.caibo.databinding.VideoFullBinding.bind(view, bindingComponent);
            case R.layout.activity_withdraw:
                return com.sylevo.caibo.databinding.WithdrawBinding.bind(view, bindingComponent);
            // Layouts without an "activity", "fragment" or "item" prefix, such as
            // already_bought_betting, keep their whole name in the class, here
            // AlreadyBoughtBettingBinding.
            case R.layout.already_bought_betting:
                return com.valrovo.expert.databinding.AlreadyBoughtBettingBinding.bind(view, bindingComponent);
            case R.layout.already_released_betting:
                return com.valrovo.expert.databinding.AlreadyReleasedBettingBinding.bind(view, bindingComponent);
            // bi_fang_content_layout drops "_layout" and maps to BiFangContentBinding, while
            // ji_shi_qiu_content_layout further down keeps it as JiShiQiuContentLayoutBinding, so
            // no single naming rule covers every case.
            case R.layout.bi_fang_content_layout:
                return com.sylevo.caibo.databinding.BiFangContentBinding.bind(view, bindingComponent);
            case R.layout.emoji_del_layout:
                return com.sylevo.caibo.databinding.EmojiDelBinding.bind(view, bindingComponent);
            case R.layout.emoji_item_layout:
                return com.sylevo.caibo.databinding.EmojiItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_already_bought_nine:
                return com.valrovo.expert.databinding.FragmentAlreadyBoughtNineBinding.bind(view, bindingComponent);
            case R.layout.fragment_already_bought_seasoning:
                return com.valrovo.expert.databinding.FragmentAlreadyBoughtSeasoningBinding.bind(view, bindingComponent);
            case R.layout.fragment_ball_attention_list:
                return com.valrovo.expert.databinding.FragmentBallAttentionListBinding.bind(view, bindingComponent);
            // The "fragment" prefix is dropped here, giving BasketballCountBinding, while the
            // neighbouring fragment_basketball_* layouts keep it; this is another class name to
            // copy, not infer.
            case R.layout.fragment_basketball_count:
                return com.sylevo.caibo.databinding.BasketballCountBinding.bind(view, bindingComponent);
            case R.layout.fragment_basketball_fundamentals:
                return com.sylevo.caibo.databinding.FragmentBasketballFundamentalsBinding.bind(view, bindingComponent);
            case R.layout.fragment_basketball_live:
                return com.sylevo.caibo.databinding.FragmentBasketballLiveBinding.bind(view, bindingComponent);
            case R.layout.fragment_basketball_live_all:
                return com.sylevo.caibo.databinding.FragmentBasketballLiveAllBinding.bind(view, bindingComponent);
            case R.layout.fragment_basketball_live_text:
                return com.sylevo.caibo.databinding.FragmentBasketballLiveTextBinding.bind(view, bindingComponent);
            case R.layout.fragment_contacts:
                return com.sylevo.caibo.databinding.FragmentContactsBinding.bind(view, bindingComponent);
            case R.layout.fragment_football_live_all:
                return com.sylevo.caibo.databinding.FragmentFootballLiveAllBinding.bind(view, bindingComponent);
            case R.layout.fragment_football_live_real_time:
                return com.sylevo.caibo.databinding.FragmentFootballLiveRealTimeBinding.bind(view, bindingComponent);
            case R.layout.fragment_fundamentals:
                return com.sylevo.caibo.databinding.FragmentFundamentalsBinding.bind(view, bindingComponent);
            case R.layout.fragment_home_recommend:
                return com.sylevo.caibo.databinding.FragmentHomeRecommendBinding.bind(view, bindingComponent);
            case R.layout.fragment_live:
                return com.sylevo.caibo.databinding.FragmentLiveBinding.bind(view, bindingComponent);
            case R.layout.fragment_live_basketball_attention:
                return com.sylevo.caibo.databinding.FragmentLiveBasketballAttentionBinding.bind(view, bindingComponent);
            case R.layout.fragment_live_basketball_match:
                return com.sylevo.caibo.databinding.FragmentLiveBasketballMatchBinding.bind(view, bindingComponent);
            case R.layout.fragment_live_basketball_real_time:
                return com.sylevo.caibo.databinding.FragmentLiveBasketballRealTimeBinding.bind(view, bindingComponent);
            case R.layout.fragment_live_football_attention:
                return com.sylevo.caibo.databinding.FragmentLiveFootballAttentionBinding.bind(view, bindingComponent);
            case R.layout.fragment_live_football_match:
                return com.sylevo.caibo.databinding.FragmentLiveFootballMatchBinding.bind(view, bindingComponent);
            case R.layout.fragment_match_details_live_count:
                return com.sylevo.caibo.databinding.FragmentMatchDetailsLiveCountBinding.bind(view, bindingComponent);
            case R.layout.fragment_match_details_live_text:
                return com.sylevo.caibo.databinding.FragmentMatchDetailsLiveTextBinding.bind(view, bindingComponent);
            // The spelling "matchinfo" as one word is kept exactly, giving
            // FragmentMatchinfoDetailsLiveBinding; both the R field and the class follow the
            // layout file's own spelling.
            case R.layout.fragment_matchinfo_details_live:
                return com.sylevo.caibo.databinding.FragmentMatchinfoDetailsLiveBinding.bind(view, bindingComponent);
            case R.layout.fragment_team_detail:
                return com.sylevo.caibo.databinding.FragmentTeamDetailBinding.bind(view, bindingComponent);
            case R.layout.fragment_vip_content:
                return com.sylevo.caibo.databinding.FragmentVipContentBinding.bind(view, bindingComponent);
            case R.layout.fragment_world_cup_match:
                return com.sylevo.caibo.databinding.FragmentWorldCupMatchBinding.bind(view, bindingComponent);
            case R.layout.fragment_world_cup_news:
                return com.sylevo.caibo.databinding.FragmentWorldCupNewsBinding.bind(view, bindingComponent);
            case R.layout.fragment_world_cup_rank:
                return com.sylevo.caibo.databinding.FragmentWorldCupRankBinding.bind(view, bindingComponent);
            case R.layout.fragment_world_cup_rank_score:
                return com.sylevo.caibo.databinding.FragmentWorldCupRankScoreBinding.bind(view, bindingComponent);
            case R.layout.fragment_world_cup_rank_shoot:
                return com.sylevo.caibo.databinding.FragmentWorldCupRankShootBinding.bind(view, bindingComponent);
            case R.layout.fragment_world_cup_rank_vs:
                return com.sylevo.caibo.databinding.FragmentWorldCupRankVsBinding.bind(view, bindingComponent);
            case R.layout.fragment_world_cup_video:
                return com.sylevo.caibo.databinding.FragmentWorldCupVideoBinding.bind(view, bindingComponent);
            case R.layout.fragment_worldcup_match_item:
                return com.sylevo.caibo.databinding.FragmentWorldcupMatchItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_worldcup_news_header:
                return com.sylevo.caibo.databinding.FragmentWorldcupNewsHeaderBinding.bind(view, bindingComponent);
            case R.layout.fragment_worldcup_news_match:
                return com.sylevo.caibo.databinding.FragmentWorldcupNewsMatchBinding.bind(view, bindingComponent);
            // The included toolbar layout has its own case like any top-level layout, so a root
            // view with this layout id is bound directly instead of falling through to null.
            case R.layout.include_crazy_toolbar_actionbar:
                return com.sylevo.caibo.databinding.IncludeCrazyToolbarActionbarBinding.bind(view, bindingComponent);
            case R.layout.item_arbitrary_nine:
                return com.valrovo.expert.databinding.ItemArbitraryNineBinding.bind(view, bindingComponent);
            case R.layout.item_ball_attention_layout:
                return com.valrovo.expert.databinding.ItemBallAttentionLayoutBinding.bind(view, bindingComponent);
            case R.layout.item_ball_recommend_expert:
                return com.valrovo.expert.databinding.ItemBallRecommendExpertBinding.bind(view, bindingComponent);
            case R.layout.item_basketball_events:
                return com.sylevo.caibo.databinding.ItemBasketballEventsBinding.bind(view, bindingComponent);
            case R.layout.item_basketball_textlive:
                return com.sylevo.caibo.databinding.ItemBasketballTextliveBinding.bind(view, bindingComponent);
            case R.layout.item_betting_detail_spec:
                return com.valrovo.expert.databinding.ItemBettingDetailSpecBinding.bind(view, bindingComponent);
            case R.layout.item_bi_fa_layout:
                return com.sylevo.caibo.databinding.ItemBiFaLayoutBinding.bind(view, bindingComponent);
            case R.layout.item_bought_betting_layout:
                return com.valrovo.expert.databinding.ItemBoughtBettingLayoutBinding.bind(view, bindingComponent);
            case R.layout.item_contact:
                return com.sylevo.caibo.databinding.ItemContactBinding.bind(view, bindingComponent);
            // item_contact_header maps to ContactHeaderBinding without the "item" prefix, while
            // item_contact just above keeps it as ItemContactBinding.
            case R.layout.item_contact_header:
                return com.sylevo.caibo.databinding.ContactHeaderBinding.bind(view, bindingComponent);
            case R.layout.item_conversion_record:
                return com.sylevo.caibo.databinding.ConversionRecordBinding.bind(view, bindingComponent);
            // The word order changes too: item_coupon_layout becomes CouponItemBinding in the
            // other binding package, the same pattern as item_nbbytime_layout and
            // item_sales_volume below.
            case R.layout.item_coupon_layout:
                return com.valrovo.expert.databinding.CouponItemBinding.bind(view, bindingComponent);
            case R.layout.item_follow_head:
                return com.sylevo.caibo.databinding.FollowHeadBinding.bind(view, bindingComponent);
            case R.layout.item_football_events:
                return com.sylevo.caibo.databinding.FootballEventsBinding.bind(view, bindingComponent);
            case R.layout.item_home_page:
                return com.sylevo.caibo.databinding.HomePageBinding.bind(view, bindingComponent);
            case R.layout.item_ji_shi_qiu_layout:
                return com.sylevo.caibo.databinding.JiShiQiuLayoutBinding.bind(view, bindingComponent);
            case R.layout.item_logoff_list:
                return com.sylevo.caibo.databinding.LogoffListBinding.bind(view, bindingComponent);
            case R.layout.item_match_collect_video:
                return com.sylevo.caibo.databinding.MatchCollectVideoBinding.bind(view, bindingComponent);
            case R.layout.item_match_group:
                return com.sylevo.caibo.databinding.MatchGroupBinding.bind(view, bindingComponent);
            case R.layout.item_match_live_count:
                return com.sylevo.caibo.databinding.MatchLiveCountBinding.bind(view, bindingComponent);
            case R.layout.item_match_live_text:
                return com.sylevo.caibo.databinding.MatchLiveTextBinding.bind(view, bindingComponent);
            case R.layout.item_match_odds:
                return com.sylevo.caibo.databinding.MatchOddsBinding.bind(view, bindingComponent);
            case R.layout.item_match_odds_football:
                return com.sylevo.caibo.databinding.MatchOddsFootballBinding.bind(view, bindingComponent);
            case R.layout.item_nbbytime_layout:
                return com.valrovo.expert.databinding.NbbytimeItemBinding.bind(view, bindingComponent);
            // The layout name spells "exper" while the class is NewsExpertPlanBinding; the case
            // label must keep the layout's spelling, because the R field is named after the layout
            // file.
            case R.layout.item_news_exper_plan:
                return com.sylevo.caibo.databinding.NewsExpertPlanBinding.bind(view, bindingComponent);
            case R.layout.item_odds_detail_left:
                return com.sylevo.caibo.databinding.OddsDetailLeftBinding.bind(view, bindingComponent);
            case R.layout.item_odds_detail_right:
                return com.sylevo.caibo.databinding.OddsDetailRightBinding.bind(view, bindingComponent);
            case R.layout.item_recommend_dan:
                return com.sylevo.caibo.databinding.RecommendDanBinding.bind(view, bindingComponent);
            case R.layout.item_sales_volume:
                return com.valrovo.expert.databinding.SalesVolumeItemBinding.bind(view, bindingComponent);
            case R.layout.item_shang_ting_layout:
                return com.sylevo.caibo.databinding.ShangTingLayoutBinding.bind(view, bindingComponent);
            case R.layout.item_sort_league_child:
                return com.sylevo.caibo.databinding.ItemSortLeagueChildBinding.bind(view, bindingComponent);
            case R.layout.ji_shi_qiu_content_layout:
                return com.sylevo.caibo.databinding.JiShiQiuContentLayoutBinding.bind(view, bindingComponent);
            // live_live_item keeps its repeated word and its suffix in LiveLiveItemBinding; unlike
            // several "item_" layouts above, nothing is reordered.
            case R.layout.live_live_item:
                return com.sylevo.caibo.databinding.LiveLiveItemBinding.bind(view, bindingComponent);
            case R.layout.live_recharge_item_value:
                return com.sylevo.caibo.databinding.LiveRechargeItemValueBinding.bind(view, bindingComponent);
            case R.layout.live_report_item:
                return com.sylevo.caibo.databinding.LiveReportItemBinding.bind(view, bindingComponent);
            case R.layout.master_attention_item_layout:
                return com.sylevo.caibo.databinding.MasterAttentionItemLayoutBinding.bind(view, bindingComponent);
            case R.layout.previledge_item_layout:
                return com.sylevo.caibo.databinding.PreviledgeItemLayoutBinding.bind(view, bindingComponent);
            // released_betting_item_layout moves "item" to the end as ReleasedBettingItemBinding,
            // in the same package as the other betting bindings.
            case R.layout.released_betting_item_layout:
                return com.valrovo.expert.databinding.ReleasedBettingItemBinding.bind(view, bindingComponent);
            case R.layout.sai_qian_content_layout:
                return com.sylevo.caibo.databinding.SaiQianContentLayoutBinding.bind(view, bindingComponent);
            case R.layout.shang_ting_content_layout:
                return com.sylevo.caibo.databinding.ShangTingContentLayoutBinding.bind(view, bindingComponent);
            case R.layout.vip_big_data_content_layout:
                return com.sylevo.caibo.databinding.VipBigDataContentLayoutBinding.bind(view, bindingComponent);
            case R.layout.worldcup_item_shoot:
                return com.sylevo.caibo.databinding.WorldcupItemShootBinding.bind(view, bindingComponent);
            case R.layout.worldcup_item_video:
                return com.sylevo.caibo.databinding.WorldcupItemVideoBinding.bind(view, bindingComponent);
            case R.layout.worldcup_news_item_advertising:
                return com.sylevo.caibo.databinding.WorldcupNewsItemAdvertisingBinding.bind(view, bindingComponent);
            case R.layout.worldcup_news_item_video:
                return com.sylevo.caibo.databinding.WorldcupNewsItemVideoBinding.bind(view, bindingComponent);
            // "liveing" is kept exactly as the layout spells it, both in R.layout and in
            // WorldcupNewsMatchLiveingBinding, and its tag in getLayoutId uses the same spelling.
            case R.layout.worldcup_news_match_liveing:
                return com.sylevo.caibo.databinding.WorldcupNewsMatchLiveingBinding.bind(view, bindingComponent);
            case R.layout.worldcup_news_pic_one:
                return com.sylevo.caibo.databinding.WorldcupNewsPicOneBinding.bind(view, bindingComponent);
            // This is the last case. Any layout added here also needs a matching tag case in
            // getLayoutId; otherwise a view found by tag resolves to 0 and then to null in this
            // method.
            case R.layout.worldcup_news_pic_three:
                return com.sylevo.caibo.databinding.WorldcupNewsPicThreeBinding.bind(view, bindingComponent);
        }
        // Reached for any id without a case, including the 0 that getLayoutId returns for unknown
        // or null tags. Callers get null, not an exception, and a caller that uses the result
        // without checking it would throw NullPointerException.
        return null;
    }

    /**
     * Returns null for every argument: neither views nor layoutId is read, so no layout here can
     * be bound from an array of root views, and a caller taking this path always gets null
     * whatever layout it names.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a root view's tag into a layout id by exact, case-sensitive string matching. Every
     * accepted tag has the form "layout/" plus the layout file name plus "_0". So
     * "layout/item_contact_0" gives R.layout.item_contact, while "layout/item_contact_1",
     * "Layout/item_contact_0" or a tag with extra whitespace all fall through to 0.
     */
    int getLayoutId(String tag) {
        // Switching on a null String throws NullPointerException, so a view with no tag has to be
        // caught here to get the same 0 result as an unknown tag.
        if (tag == null) {
            // 0 marks "no match". Android resource ids are never 0, so it cannot collide with a
            // real layout, and getDataBinder has no case for it.
            return 0;
        }
        // A String switch compares hashCode first and then equals, so each match still needs full
        // equality; duplicate tag labels are a compile error, which keeps each tag mapped to at
        // most one layout.
        switch (tag) {
            // Traced end to end: the tag "layout/activity_ball_betting_detail_0" returns
            // R.layout.activity_ball_betting_detail, and passing that id with the same root view
            // to getDataBinder calls BallBettingDetailBinding.bind.
            case "layout/activity_ball_betting_detail_0":
                return R.layout.activity_ball_betting_detail;
            case "layout/activity_ball_home_tab_0":
                return R.layout.activity_ball_home_tab;
            case "layout/activity_ball_plan_detail_0":
                return R.layout.activity_ball_plan_detail;
            case "layout/activity_basket_ball_full_time_0":
                return R.layout.activity_basket_ball_full_time;
            case "layout/activity_basketball_sort_event_0":
                return R.layout.activity_basketball_sort_event;
            case "layout/activity_bought_scheme_three_0":
                return R.layout.activity_bought_scheme_three;
            case "layout/activity_conversion_record_0":
                return R.layout.activity_conversion_record;
            case "layout/activity_conversion_record_detail_0":
                return R.layout.activity_conversion_record_detail;
            case "layout/activity_do_buy_0":
                return R.layout.activity_do_buy;
            case "layout/activity_full_time_0":
                return R.layout.activity_full_time;
            case "layout/activity_goal_setting_0":
                return R.layout.activity_goal_setting;
            case "layout/activity_invitation_0":
                return R.layout.activity_invitation;
            case "layout/activity_live_my_recharge_0":
                return R.layout.activity_live_my_recharge;
            case "layout/activity_log_off_0":
                return R.layout.activity_log_off;
            case "layout/activity_lucky_draw_0":
                return R.layout.activity_lucky_draw;
            case "layout/activity_match_analysis_0":
                return R.layout.activity_match_analysis;
            case "layout/activity_match_collect_video_0":
                return R.layout.activity_match_collect_video;
            case "layout/activity_my_gold_bean_0":
                return R.layout.activity_my_gold_bean;
            case "layout/activity_mybalance_0":
                return R.layout.activity_mybalance;
            case "layout/activity_odds_detail_0":
                return R.layout.activity_odds_detail;
            // The tag keeps the "_layout" suffix of the file name, giving
            // "activity_rewarddetails_layout_0", even though the binding class is
            // RewardDetailsBinding.
            case "layout/activity_rewarddetails_layout_0":
                return R.layout.activity_rewarddetails_layout;
            case "layout/activity_sales_volume_0":
                return R.layout.activity_sales_volume;
            case "layout/activity_sort_event_0":
                return R.layout.activity_sort_event;
            case "layout/activity_tip_range_0":
                return R.layout.activity_tip_range;
            case "layout/activity_videofull_0":
                return R.layout.activity_videofull;
            case "layout/activity_withdraw_0":
                return R.layout.activity_withdraw;
            case "layout/already_bought_betting_0":
                return R.layout.already_bought_betting;
            case "layout/already_released_betting_0":
                return R.layout.already_released_betting;
            case "layout/bi_fang_content_layout_0":
                return R.layout.bi_fang_content_layout;
            case "layout/emoji_del_layout_0":
                return R.layout.emoji_del_layout;
            case "layout/emoji_item_layout_0":
                return R.layout.emoji_item_layout;
            // Fragment layouts use the same "layout/" prefix as activity and item layouts; the
            // prefix is identical for every kind of layout listed, so no tag here starts with
            // "fragment/".
            case "layout/fragment_already_bought_nine_0":
                return R.layout.fragment_already_bought_nine;
            case "layout/fragment_already_bought_seasoning_0":
                return R.layout.fragment_already_bought_seasoning;
            case "layout/fragment_ball_attention_list_0":
                return R.layout.fragment_ball_attention_list;
            case "layout/fragment_basketball_count_0":
                return R.layout.fragment_basketball_count;
            case "layout/fragment_basketball_fundamentals_0":
                return R.layout.fragment_basketball_fundamentals;
            case "layout/fragment_basketball_live_0":
                return R.layout.fragment_basketball_live;
            case "layout/fragment_basketball_live_all_0":
                return R.layout.fragment_basketball_live_all;
            case "layout/fragment_basketball_live_text_0":
                return R.layout.fragment_basketball_live_text;
            case "layout/fragment_contacts_0":
                return R.layout.fragment_contacts;
            case "layout/fragment_football_live_all_0":
                return R.layout.fragment_football_live_all;
            case "layout/fragment_football_live_real_time_0":
                return R.layout.fragment_football_live_real_time;
            case "layout/fragment_fundamentals_0":
                return R.layout.fragment_fundamentals;
            case "layout/fragment_home_recommend_0":
                return R.layout.fragment_home_recommend;
            case "layout/fragment_live_0":
                return R.layout.fragment_live;
            case "layout/fragment_live_basketball_attention_0":
                return R.layout.fragment_live_basketball_attention;
            case "layout/fragment_live_basketball_match_0":
                return R.layout.fragment_live_basketball_match;
            case "layout/fragment_live_basketball_real_time_0":
                return R.layout.fragment_live_basketball_real_time;
            case "layout/fragment_live_football_attention_0":
                return R.layout.fragment_live_football_attention;
            case "layout/fragment_live_football_match_0":
                return R.layout.fragment_live_football_match;
            case "layout/fragment_match_details_live_count_0":
                return R.layout.fragment_match_details_live_count;
            case "layout/fragment_match_details_live_text_0":
                return R.layout.fragment_match_details_live_text;
            case "layout/fragment_matchinfo_details_live_0":
                return R.layout.fragment_matchinfo_details_live;
            case "layout/fragment_team_detail_0":
                return R.layout.fragment_team_detail;
            case "layout/fragment_vip_content_0":
                return R.layout.fragment_vip_content;
            case "layout/fragment_world_cup_match_0":
                return R.layout.fragment_world_cup_match;
            case "layout/fragment_world_cup_news_0":
                return R.layout.fragment_world_cup_news;
            case "layout/fragment_world_cup_rank_0":
                return R.layout.fragment_world_cup_rank;
            case "layout/fragment_world_cup_rank_score_0":
                return R.layout.fragment_world_cup_rank_score;
            case "layout/fragment_world_cup_rank_shoot_0":
                return R.layout.fragment_world_cup_rank_shoot;
            case "layout/fragment_world_cup_rank_vs_0":
                return R.layout.fragment_world_cup_rank_vs;
            case "layout/fragment_world_cup_video_0":
                return R.layout.fragment_world_cup_video;
            case "layout/fragment_worldcup_match_item_0":
                return R.layout.fragment_worldcup_match_item;
            case "layout/fragment_worldcup_news_header_0":
                return R.layout.fragment_worldcup_news_header;
            case "layout/fragment_worldcup_news_match_0":
                return R.layout.fragment_worldcup_news_match;
            // The included toolbar layout is matched by its own tag here, which pairs with its
            // case in getDataBinder.
            case "layout/include_crazy_toolbar_actionbar_0":
                return R.layout.include_crazy_toolbar_actionbar;
            case "layout/item_arbitrary_nine_0":
                return R.layout.item_arbitrary_nine;
            case "layout/item_ball_attention_layout_0":
                return R.layout.item_ball_attention_layout;
            case "layout/item_ball_recommend_expert_0":
                return R.layout.item_ball_recommend_expert;
            case "layout/item_basketball_events_0":
                return R.layout.item_basketball_events;
            case "layout/item_basketball_textlive_0":
                return R.layout.item_basketball_textlive;
            case "layout/item_betting_detail_spec_0":
                return R.layout.item_betting_detail_spec;
            case "layout/item_bi_fa_layout_0":
                return R.layout.item_bi_fa_layout;
            case "layout/item_bought_betting_layout_0":
                return R.layout.item_bought_betting_layout;
            case "layout/item_contact_0":
                return R.layout.item_contact;
            case "layout/item_contact_header_0":
                return R.layout.item_contact_header;
            case "layout/item_conversion_record_0":
                return R.layout.item_conversion_record;
            case "layout/item_coupon_layout_0":
                return R.layout.item_coupon_layout;
            case "layout/item_follow_head_0":
                return R.layout.item_follow_head;
            case "layout/item_football_events_0":
                return R.layout.item_football_events;
            case "layout/item_home_page_0":
                return R.layout.item_home_page;
            case "layout/item_ji_shi_qiu_layout_0":
                return R.layout.item_ji_shi_qiu_layout;
            case "layout/item_logoff_list_0":
                return R.layout.item_logoff_list;
            case "layout/item_match_collect_video_0":
                return R.layout.item_match_collect_video;
            case "layout/item_match_group_0":
                return R.layout.item_match_group;
            case "layout/item_match_live_count_0":
                return R.layout.item_match_live_count;
            case "layout/item_match_live_text_0":
                return R.layout.item_match_live_text;
            case "layout/item_match_odds_0":
                return R.layout.item_match_odds;
            case "layout/item_match_odds_football_0":
                return R.layout.item_match_odds_football;
            case "layout/item_nbbytime_layout_0":
                return R.layout.item_nbbytime_layout;
            // The tag follows the layout file name, "exper" included, and not the binding class
            // name NewsExpertPlanBinding; a tag written from the class name would not match and
            // would give 0.
            case "layout/item_news_exper_plan_0":
                return R.layout.item_news_exper_plan;
            case "layout/item_odds_detail_left_0":
                return R.layout.item_odds_detail_left;
            case "layout/item_odds_detail_right_0":
                return R.layout.item_odds_detail_right;
            case "layout/item_recommend_dan_0":
                return R.layout.item_recommend_dan;
            case "layout/item_sales_volume_0":
                return R.layout.item_sales_volume;
            case "layout/item_shang_ting_layout_0":
                return R.layout.item_shang_ting_layout;
            case "layout/item_sort_league_child_0":
                return R.layout.item_sort_league_child;
            case "layout/ji_shi_qiu_content_layout_0":
                return R.layout.ji_shi_qiu_content_layout;
            case "layout/live_live_item_0":
                return R.layout.live_live_item;
            case "layout/live_recharge_item_value_0":
                return R.layout.live_recharge_item_value;
            case "layout/live_report_item_0":
                return R.layout.live_report_item;
            case "layout/master_attention_item_layout_0":
                return R.layout.master_attention_item_layout;
            case "layout/previledge_item_layout_0":
                return R.layout.previledge_item_layout;
            // Tags are matched whole, and "_0" is part of every label, so a lookup built without
            // it, such as "layout/released_betting_item_layout", returns 0.
            case "layout/released_betting_item_layout_0":
                return R.layout.released_betting_item_layout;
            case "layout/sai_qian_content_layout_0":
                return R.layout.sai_qian_content_layout;
            case "layout/shang_ting_content_layout_0":
                return R.layout.shang_ting_content_layout;
            case "layout/vip_big_data_content_layout_0":
                return R.layout.vip_big_data_content_layout;
            case "layout/worldcup_item_shoot_0":
                return R.layout.worldcup_item_shoot;
            case "layout/worldcup_item_video_0":
                return R.layout.worldcup_item_video;
            case "layout/worldcup_news_item_advertising_0":
                return R.layout.worldcup_news_item_advertising;
            case "layout/worldcup_news_item_video_0":
                return R.layout.worldcup_news_item_video;
            case "layout/worldcup_news_match_liveing_0":
                return R.layout.worldcup_news_match_liveing;
            case "layout/worldcup_news_pic_one_0":
                return R.layout.worldcup_news_pic_one;
            // This is the final tag. This list and getDataBinder's cases hold the same layouts in
            // the same order; a layout in only one of them can either not be reached by tag or not
            // be bound by id.
            case "layout/worldcup_news_pic_three_0":
                return R.layout.worldcup_news_pic_three;
        }
        // Any non-null tag that matched no case ends here with the same 0 as a null tag, so
        // callers cannot tell an absent tag from an unknown one by this result.
        return 0;
    }

    /**
     * Finds the name for an int id by using the id directly as an index into InnerBrLookup.sKeys.
     * With the one-entry table, id 0 gives "_all", and id 1 or -1 gives null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked before indexing, so out-of-range ids return null instead of
        // throwing ArrayIndexOutOfBoundsException; the upper bound comes from the array length, so
        // it follows the table if entries are added.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // The index equals the id, so the order of entries in sKeys decides which id names which
        // string; inserting an entry anywhere but the end shifts every later id.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Holds the id-to-name table. As a static nested class it is initialized by the JVM on first
     * access to sKeys, which happens inside convertBrIdToString and not when the mapper is
     * constructed.
     */
    private static class InnerBrLookup {
        /**
         * Holds exactly one name, "_all" at index 0, so 0 is the only id convertBrIdToString
         * resolves; the array's length sets the upper bound checked there.
         */
        static String[] sKeys = new String[] {"_all"};
    }
}
