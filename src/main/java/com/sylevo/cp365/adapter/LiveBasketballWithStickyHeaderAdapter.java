/*
 * Feeds a RecyclerView of basketball matches and advertising rows, grouped under sticky date
 * headers. Each position's bean comes from getBean. getItemViewType picks a match or ad row by the
 * is_advertising flag, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it. getHeaderId turns the bean's match date into a header key, and the header holder shows that
 * date with its weekday. Callers may set a delete listener for ad rows, an attention listener for
 * match rows, and alwaysShowAttention; all three are read at bind or click time.
 */
package com.sylevo.cp365.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.TimeFormatUtil;

public class LiveBasketballWithStickyHeaderAdapter extends BasketballMatchListAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    // Rows of the same match date share one sticky header; unparsable dates fall back to 0.
    @Override
    public long getHeaderId(int position) {
        String match_date = getBean(position).getMatch_date();
        long millis = 0;
        try {
            // The key is the parsed day, so every row whose match_date parses to the same value
            // maps to the same header id and shares one header.
            millis = TimeFormatUtil.parseMillis(match_date, "yyyy-MM-dd");

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return millis;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_football_events_header, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the header
        // view; binding looks up the TextView by id each time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Header text is the formatChineseDate result, a space, then the weekday name, both taken from
     * the bean at the given position.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.header)).setText
                (TimeFormatUtil.formatChineseDate(getBean(position).getMatch_date()) + " " +
                        TimeFormatUtil.weekdayName(getBean(position).getMatch_date()));
    }

    /**
     * Optional: the ad delete button calls it only when it is non-null, passing the row position.
     */
    private IndexListener deleteListener;
    /**
     * Called from a match row's attention icon with that row's is_focus value and position once
     * the user is logged in.
     */
    private StringIntListener attentionListener;

    public void setDeleteListener(IndexListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setAttentionListener(StringIntListener attentionListener) {
        this.attentionListener = attentionListener;
    }

    /**
     * When true, the attention icon shows on every match row, including rows with match_status
     * "2", which otherwise hide it.
     */
    private boolean alwaysShowAttention = false;

    public void setAlwaysShowAttention(boolean alwaysShowAttention) {
        this.alwaysShowAttention = alwaysShowAttention;
    }

    // View type 1 is an advertising row, 0 a match row.
    @Override
    public int getItemViewType(int position) {
        if ("1".equals(getBean(position).getIs_advertising())) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // One bean per position serves both row kinds. The holder's class, fixed by
        // getItemViewType and onCreateViewHolder, decides which bean fields are read.
        LiveBasketballMatchData.DataBean dataBean = getBean(position);
        if (holder instanceof EventHolder) {
            EventHolder eventHolder = (EventHolder) holder;
            // Reset to visible first because holders are recycled; the line is then hidden on the
            // last row of a date group. Example with dates A, A, B: row 0 keeps it, row 1 hides
            // it, and row 2 keeps it because it is the last item.
            eventHolder.mBottomLine.setVisibility(View.VISIBLE);
            if (position < getItemCount() - 1 &&
                    !dataBean.getMatch_date().equalsIgnoreCase(getBean(position + 1).getMatch_date())) {
                eventHolder.mBottomLine.setVisibility(View.GONE);
            }

            // Team names longer than five chars are cut to their first five, so a seven-char name
            // loses its last two.
            eventHolder.host_name.setText(dataBean.getHome_name().length() > 5 ? dataBean.getHome_name().substring(0, 5) : dataBean.getHome_name());
            eventHolder.guest_name.setText(dataBean.getGuest_name().length() > 5 ? dataBean.getGuest_name().substring(0, 5) : dataBean.getGuest_name());
            eventHolder.isAtten.setImageResource(dataBean.getIs_focus().equals("1") ? R.drawable.icon_live_atten : R.drawable.icon_live_noatten);

            if (alwaysShowAttention) {
                eventHolder.isAtten.setVisibility(View.VISIBLE);
            } else {
                eventHolder.isAtten.setVisibility(dataBean.getMatch_status().equals("2") ? View.GONE : View.VISIBLE);
            }
            // When isHomeMineShown is true, the win/loss line and the expert count are both hidden
            // whatever the data. Otherwise each one hides on its own zero value: "0.00" for win
            // and "0" for recommend_num.
            if (AppUtils.getInstance().isHomeMineShown(eventHolder.zjtj_count.getContext())) {
                eventHolder.win_lost.setVisibility(View.GONE);
                eventHolder.zjtj_count.setVisibility(View.GONE);
            } else {
                eventHolder.win_lost.setVisibility("0.00".equalsIgnoreCase(dataBean.getWin()) ? View.GONE : View.VISIBLE);
                // Guest win comes before home win, the same guest-first order used for the score
                // below.
                eventHolder.win_lost.setText("客胜" + dataBean.getGuest_win() + "   主胜" + dataBean.getHome_win());
                eventHolder.zjtj_count.setText(dataBean.getRecommend_num() + "位专家解读");
                eventHolder.zjtj_count.setVisibility("0".equals(dataBean.getRecommend_num()) ? View.GONE : View.VISIBLE);
            }
            eventHolder.mes_num.setText(dataBean.getMes_num());
            eventHolder.mes_num.setVisibility("0".equals(dataBean.getMes_num()) ? View.GONE : View.VISIBLE);
            eventHolder.match_status1.setText(dataBean.getMatch_status_str());
            eventHolder.league.setText(dataBean.getLeague_name());
            eventHolder.match_time.setText(dataBean.getMatch_time());
            // Status "0" shows the vs image instead of the score. Every other status shows the
            // score and hides vs, so exactly one of the two is visible.
            eventHolder.match_result.setVisibility(
                    dataBean.getMatch_status().equals("0") ? View.GONE : View.VISIBLE);
            // The score font is loaded from assets again on every bind.
            eventHolder.match_result.setTypeface(Typeface.createFromAsset(eventHolder.match_result.getContext().getAssets(), "fonts/score_type.ttf"));
            eventHolder.match_result.setText(dataBean.getGuest_score() + ":" + dataBean.getHome_score());
            eventHolder.vs.setVisibility(dataBean.getMatch_status().equals("0") ? View.VISIBLE : View.GONE);
            ImageHelper.loadImage(eventHolder.host_logo.getContext(), dataBean.getHome_logo(), eventHolder.host_logo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
            ImageHelper.loadImage(eventHolder.guest_logo.getContext(), dataBean.getGuest_logo(), eventHolder.guest_logo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);

            // Any video_type other than "1", "2" or "3" gets the default icon.
            switch (dataBean.getVideo_type()) {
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
                    break;
            }
            // Status "1" is drawn red and every other status grey.
            switch (dataBean.getMatch_status()) {
                case "1":
                    eventHolder.match_status1.setTextColor(Color.parseColor("#CE160E"));
                    break;
                default:
                    eventHolder.match_status1.setTextColor(Color.parseColor("#999999"));
                    break;
            }
            // Listeners are set again on each bind, so a recycled holder acts on the bean of its
            // current row. The position used is the one captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MatchAnalysisActivity.start(holder.itemView.getContext(), 2, dataBean.getPaly_id());
                }
            });
            // Without a login, tapping the icon opens the login screen, casting the icon's context
            // to Activity. With a login, the current focus flag and position are handed to
            // attentionListener.
            eventHolder.isAtten.setOnClickListener(view -> {
                if (!CaiboApp.getInstance().isLogin()) {
                    LoginNavigator.openLogin((Activity) eventHolder.isAtten.getContext());
                } else {
                    attentionListener.onResult(dataBean.getIs_focus(),position);
                }
            });
        } else {
            AdHolder adHolder = (AdHolder) holder;
            ImageHelper.loadImageCached(adHolder.ad.getContext(), dataBean.getAdvertising_image(), adHolder.ad, -1, -1);
            // Delete only reports the bind-time position; the adapter itself does not remove the
            // row.
            adHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteListener != null) {
                        deleteListener.onIndexChanged(position);
                    }
                }
            });
            adHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ads flagged isLogin "1" require login. The user id and name are then
                    // appended to advertising_url after a '?', or a '&' if it already has a query.
                    if ("1".equalsIgnoreCase(dataBean.getIsLogin())) {
                        if (!CaiboApp.getInstance().isLogin()) {
                            LoginNavigator.openLogin((Activity) adHolder.delete.getContext());
                        } else {
                            // Example: a url with no '?' gets "?state=fengkuang&userid=…"
                            // appended, and one that already ends in "?a=1" gets "&state=…". Only
                            // userName is passed through Uri.encode; userId is appended as it is.
                            String adUrl = String.valueOf(dataBean.getAdvertising_url());
                            Intent intent = CustomWebActivity.buildUrlIntent(view.getContext(),
                                    adUrl + (adUrl.contains("?") ? "&" : "?") + "state=fengkuang&userid=" + CaiboApp.getInstance().getCurrentAccount().userId + "&username=" + Uri.encode(CaiboApp.getInstance().getCurrentAccount().userName));
                            view.getContext().startActivity(intent);
                        }

                    } else {
                        // Ads without the login flag open straight away under a fixed page title,
                        // with no user details added to the url.
                        Intent intent = CustomWebActivity.buildIntent(view.getContext(), dataBean.getAdvertising_url(), "红单广告");
                        view.getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the match layout. Any other type, in practice 1 from getItemViewType,
        // inflates the ad layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_basketball_events, parent, false);
            return new EventHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_ad, parent, false);
            return new AdHolder(view);
        }
    }

    /**
     * Holds the ad image and its delete button; the constructor binds both by id through
     * ButterKnife.
     */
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

    /**
     * Holds every view of a match row. ButterKnife.bind in the constructor fills these fields from
     * the row layout, and the binding's unbind sets them back to null.
     */
    static class EventHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.win_lost)
        TextView win_lost;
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

        public EventHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
