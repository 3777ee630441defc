/*
 * Feeds a RecyclerView a mixed list of football match rows and ad rows, grouped under date headers
 * that stay pinned while scrolling. Row data comes from getBean in the parent adapter.
 * getItemViewType marks ads by their is_advertising flag, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills either a match row or an ad row. getHeaderId and the two
 * header methods give all rows with one match_date a shared header showing that date and its
 * weekday. Taps on the follow icon and on an ad's delete button go to listeners set from outside,
 * and attentionEnabled decides whether the follow icon shows at all.
 */
package com.sylevo.cp365.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.callback.IndexListener;
import com.sylevo.cp365.callback.StringIntListener;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.TimeFormatUtil;

public class LiveFootballWithStickyHeaderAdapter extends FootballMatchListAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Receives the position of an ad whose delete button was tapped. It may stay null, because the
     * delete click checks for null before calling it.
     */
    private IndexListener adDeleteListener;
    /**
     * Receives the current focus flag and the position when a logged-in user taps the follow icon.
     * It is called without a null check, so it must be set before match rows can be tapped.
     */
    private StringIntListener focusListener;

    @Override
    public long getHeaderId(int position) {
        String matchDate = getBean(position).getMatch_date();
        long time = 0;
        try {
            time = TimeFormatUtil.parseMillis(matchDate, "yyyy-MM-dd");
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return time;
    }


    /**
     * True by default. When it is false, the follow icon is hidden on every match row whatever the
     * focus state.
     */
    private boolean attentionEnabled = true;

    public LiveFootballWithStickyHeaderAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_football_events_header, parent, false);
        // The header needs no fields of its own, so an empty anonymous ViewHolder just wraps the
        // inflated view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * The header text is the row's match_date formatted by TimeFormatUtil, then a space, then its
     * weekday name. Any row of a group gives the same text because those rows share the date.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.header)).setText(TimeFormatUtil.formatChineseDate(getBean(position).getMatch_date()) + " " + TimeFormatUtil.weekdayName(getBean(position).getMatch_date()));
    }


    public void setAdDeleteListener(IndexListener listener) {
        adDeleteListener = listener;
    }

    public void setFocusListener(StringIntListener listener) {
        focusListener = listener;
    }

    public void setAttentionEnabled(boolean enabled) {
        attentionEnabled = enabled;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "1" marks an ad (type 1). Null or any other value gives a match
        // row (type 0), and onCreateViewHolder depends on exactly these two values.
        return "1".equals(getBean(position).getIs_advertising()) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LiveFootballMatchData.DataBean bean = getBean(position);

        // The branch is chosen by holder class, not by view type. A type-0 holder is always an
        // EventHolder, and any other holder is cast to AdHolder.
        if (holder instanceof EventHolder) {
            //赛事
            final EventHolder eventHolder = (EventHolder) holder;

            //当日最后一项的时候，去掉底部的灰线
            eventHolder.mBottomLine.setVisibility(View.VISIBLE);
            // The divider is first reset to visible because holders are recycled. It is hidden
            // only when the next row has a different date, so the very last row of the whole list
            // keeps its divider.
            if (position < getItemCount() - 1 && !bean.getMatch_date().equalsIgnoreCase(getBean(position + 1).getMatch_date())) {
                eventHolder.mBottomLine.setVisibility(View.GONE);
            }

            // Team names longer than five characters are cut to their first five; for example, a
            // ten-character name shows only characters 0 to 4.
            eventHolder.host_name.setText(bean.getHome_name().length() > 5 ? bean.getHome_name().substring(0, 5) : bean.getHome_name());
            eventHolder.guest_name.setText(bean.getGuest_name().length() > 5 ? bean.getGuest_name().substring(0, 5) : bean.getGuest_name());

            if (attentionEnabled) {
                // A followed match always shows the filled icon. An unfollowed match shows the
                // empty icon only while match_status is "0" or "1", and is hidden for any other
                // status.
                if (bean.getIs_focus().equals("1")) {
                    eventHolder.isAtten.setVisibility(View.VISIBLE);
                    eventHolder.isAtten.setImageResource(R.drawable.icon_live_atten);
                } else {
                    eventHolder.isAtten.setVisibility("0".equals(bean.getMatch_status()) || "1".equals(bean.getMatch_status()) ? View.VISIBLE : View.GONE);
                    eventHolder.isAtten.setImageResource(R.drawable.icon_live_noatten);
                }
            } else {
                eventHolder.isAtten.setVisibility(View.GONE);
            }
            // When isHomeMineShown is true, both counters are hidden. Otherwise the record line
            // hides only when the win count is "0", whatever the draw and loss counts, and the
            // expert count hides when it is "0".
            if(AppUtils.getInstance().isHomeMineShown(eventHolder.zjtj_count.getContext())) {
                eventHolder.win_same_lost.setVisibility(View.GONE);
                eventHolder.zjtj_count.setVisibility(View.GONE);
            } else {
                eventHolder.win_same_lost.setVisibility("0".equalsIgnoreCase(bean.getWin()) ? View.GONE : View.VISIBLE);
                eventHolder.win_same_lost.setText("胜" + bean.getWin() + "   平" + bean.getFlat() + "   负" + bean.getLose());
                eventHolder.zjtj_count.setText(bean.getRecommend_num() + "位专家解读");
                eventHolder.zjtj_count.setVisibility("0".equals(bean.getRecommend_num()) ? View.GONE : View.VISIBLE);
            }

            eventHolder.mes_num.setText(bean.getMes_num());
            eventHolder.mes_num.setVisibility("0".equals(bean.getMes_num()) ? View.GONE : View.VISIBLE);
            eventHolder.match_status1.setText(bean.getMatch_status_str());
            eventHolder.league.setText(bean.getLeague_name());
            eventHolder.match_time.setText(bean.getMatch_time());
            // Status "0" shows the vs image instead of a score. Any other status hides vs and
            // shows home and away scores joined by a colon, so 2 and 1 give "2:1".
            eventHolder.match_result.setVisibility(bean.getMatch_status().equals("0") ? View.GONE : View.VISIBLE);
            eventHolder.match_result.setTypeface(scoreTypeface);
            eventHolder.match_result.setText(bean.getHome_score() + ":" + bean.getGuest_score());
            eventHolder.vs.setVisibility(bean.getMatch_status().equals("0") ? View.VISIBLE : View.GONE);


            ImageHelper.loadImage(eventHolder.host_logo.getContext(), bean.getHome_logo(), eventHolder.host_logo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
            ImageHelper.loadImage(eventHolder.guest_logo.getContext(), bean.getGuest_logo(), eventHolder.guest_logo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
            eventHolder.issue_tv.setText(bean.getMatchNo());
            eventHolder.issue_tv.setVisibility(TextUtils.isEmpty(bean.getMatchNo()) ? View.GONE : View.VISIBLE);

            // video_type values "1", "2" and "3" each pick their own right-hand icon, and any
            // other value falls back to icon_live_right.
            switch (bean.getVideo_type()) {
                case "1":
                    eventHolder.right_img.setImageResource(R.drawable.icon_live_video);
                    break;
                case "2":
                    eventHolder.right_img.setImageResource(R.drawable.icon_anim_live);
                    break;
                case "3":
                    eventHolder.right_img.setImageResource(R.drawable.icon_collection);
                    break;
                default:
                    eventHolder.right_img.setImageResource(R.drawable.icon_live_right);
            }

            // Only status "1" gets the red text color. Every other status sets grey, which also
            // replaces a color left over from a recycled row.
            switch (bean.getMatch_status()) {
                case "1":
                    //进行时
                    eventHolder.match_status1.setTextColor(Color.parseColor("#CE160E"));
                    break;
                default:
                    eventHolder.match_status1.setTextColor(Color.parseColor("#999999"));
                    break;
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchAnalysisActivity.start(holder.itemView.getContext(), 1, bean.getPaly_id());
                }
            });
            // A logged-out tap opens login and casts the row's context to Activity. A logged-in
            // tap reports this row's focus flag and bound position, and the listener does the
            // actual toggle.
            eventHolder.isAtten.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CaiboApp.getInstance().isLogin()) {
                        LoginNavigator.openLogin((Activity) eventHolder.isAtten.getContext());
                    } else {
                        focusListener.onResult(bean.getIs_focus(), position);
                    }
                }
            });
        } else {
            //广告
            final AdHolder adHolder = (AdHolder) holder;
            // The ad image loads through the cached loader, with -1 in the two slots where match
            // rows pass the default team drawable.
            ImageHelper.loadImageCached(adHolder.ad.getContext(), bean.getAdvertising_image(), adHolder.ad, -1, -1);
            adHolder.delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (adDeleteListener != null) {
                        adDeleteListener.onIndexChanged(position);
                    }
                }
            });
            adHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Ads flagged "1" need a logged-in user. The account's id and name are then
                    // appended after "?", or after "&" when the ad URL carries a query of its own.
                    if ("1".equalsIgnoreCase(bean.getIsLogin())) {
                        if (!CaiboApp.getInstance().isLogin()) {
                            LoginNavigator.openLogin((Activity) adHolder.delete.getContext());
                        } else {
                            String adUrl = String.valueOf(bean.getAdvertising_url());
                            v.getContext().startActivity(
                                    CustomWebActivity.buildUrlIntent(v.getContext(), adUrl + (adUrl.contains("?") ? "&" : "?") + "state=fengkuang&userid=" + CaiboApp.getInstance().getCurrentAccount().userId + "&username=" + Uri.encode(CaiboApp.getInstance().getCurrentAccount().userName)));
                        }
                    } else {
                        // Ads without the login flag open their URL unchanged, passed together
                        // with the fixed string "红单广告".
                        Intent intent = CustomWebActivity.buildIntent(v.getContext(), bean.getAdvertising_url(), "红单广告");
                        v.getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 gets the match layout and any other type gets the ad layout, mirroring
        // getItemViewType.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_football_events, parent, false);
            holder = new EventHolder(view) {
            };
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_ad, parent, false);
            holder = new AdHolder(view) {
            };
        }
        return holder;
    }

    /**
     * Holds one match row's views. ButterKnife.bind in the constructor fills every annotated field
     * from the row view.
     */
    static class EventHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.issue_tv)
        TextView issue_tv;
        @BindView(R.id.league)
        TextView league;
        @BindView(R.id.match_time)
        TextView match_time;
        @BindView(R.id.host_name)
        TextView host_name;
        @BindView(R.id.guest_name)
        TextView guest_name;
        @BindView(R.id.match_status1)
        TextView match_status1;
        @BindView(R.id.mes_num)
        TextView mes_num;
        @BindView(R.id.win_same_lost)
        TextView win_same_lost;
        @BindView(R.id.zjtj_count)
        TextView zjtj_count;
        @BindView(R.id.match_result)
        TextView match_result;
        @BindView(R.id.right_img)
        ImageView right_img;
        @BindView(R.id.host_logo)
        ImageView host_logo;
        @BindView(R.id.guest_logo)
        ImageView guest_logo;
        @BindView(R.id.vs)
        ImageView vs;
        @BindView(R.id.isAtten)
        ImageView isAtten;
        @BindView(R.id.bottom_line)
        View mBottomLine;

        @BindView(R.id.fl_host_logo)
        FrameLayout mHostLogoView;
        @BindView(R.id.fl_guest_logo)
        FrameLayout mGuestLogoView;

        public EventHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class AdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad)
        ImageView ad;
        @BindView(R.id.delete)
        ImageView delete;

        public AdHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
