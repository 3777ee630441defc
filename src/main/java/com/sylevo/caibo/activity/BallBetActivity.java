/*
 * Base for the number lottery bet screens. Subclasses add their ball zones and count the bets, and
 * this class keeps three parallel lists, all indexed by zone position: the balls of each zone, the
 * miss values of each zone and the grid adapter of each zone. Every change to the picks goes
 * through onBallsChanged, which redraws all grids and recomputes the summary from countBets.
 * Server replies arrive in onRequestSuccess by type: the open issue, the list of last draws, and
 * the miss values that showZones asks for. The last draw is polled until it is in, and showDraws
 * stops the poll.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylevo.caibo.R;
import com.sylevo.core.ball.BallItem;
import com.sylevo.core.bean.BetItem;

import java.util.ArrayList;
import java.util.Random;

/**
 * The ball zones of the number lottery bet screens: balls picked by a tap, a shake or the confirm
 * button while nothing is picked (random pick); the bet count and money below; the open issue, its
 * stop time, the last draw (polled while the draw is not in), the last draws beside them and the miss
 * value of each ball from the server. Confirming turns the picks into one BetItem.
 */
public abstract class BallBetActivity extends NumLotteryActivity {

    /** The miss values are counted over this many of the last draws. */
    static final int MISS_ISSUES = 10;

    /**
     * Holds the balls of each zone, filled by addZone. misses and adapters hold one entry per zone
     * at the same index, so the three lists are cleared and grown together.
     */
    final ArrayList<ArrayList<BallItem>> zones = new ArrayList<ArrayList<BallItem>>();
    /**
     * A null entry means the zone has no miss values yet, and its miss labels stay hidden.
     */
    final ArrayList<ArrayList<BallItem>> misses = new ArrayList<ArrayList<BallItem>>();
    private final ArrayList<BaseAdapter> adapters = new ArrayList<BaseAdapter>();
    private final Random random = new Random();
    private LinearLayout zoneLayout;
    private TextView stopTimeText;
    private TextView drawsText;
    private String[] draws;
    /**
     * Set by onWaitingDraw. showDraws clears it before showing the last draw and stops the poll if
     * nothing sets it again.
     */
    private boolean waitingDraw;

    /** Adds the zones of the current play way through addZone. */
    protected abstract void addZones();

    /** The bets the picks make, 0 while they are not enough. */
    protected abstract int countBets();

    /** How many balls a random pick takes in each zone. */
    protected abstract int[] getRandomCounts();

    /** The kind of miss values the server counts for the current play way. */
    protected int getPlayKind() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ball_bet_layout);
        zoneLayout = (LinearLayout) findViewById(R.id.ball_bet_zones);
        // resultText, lastDrawText and prizePoolText are fields of the parent screen; they are
        // bound here to the views of this layout.
        resultText = (TextView) findViewById(R.id.numlottery_tv_issue);
        stopTimeText = (TextView) findViewById(R.id.numlottery_tv_stoptime);
        lastDrawText = (TextView) findViewById(R.id.numlottery_tv_lastdraw);
        prizePoolText = (TextView) findViewById(R.id.numlottery_tv_pool);
        drawsText = (TextView) findViewById(R.id.numlottery_tv_draws);
        // The menu button that opens missionPopup is added only when neither isChaodan nor isLuck
        // is set.
        if (!isChaodan && !isLuck) {
            setTitleButton(android.R.drawable.ic_menu_more, new View.OnClickListener() {
                public void onClick(View v) {
                    missionPopup.show();
                }
            });
        }
        confirmText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // isBetReady is true when no ball is picked. So a tap with nothing picked makes a
                // random pick, and a tap with picks confirms only when the bet count is in range.
                if (isBetReady()) {
                    onShakeDetected();
                } else if (isSelectionComplete()) {
                    confirmBet();
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Every zone is reset first, then a single onBallsChanged redraws all grids and
                // the summary.
                for (ArrayList<BallItem> zone : zones) {
                    resetBallSelection(zone);
                }
                onBallsChanged();
            }
        });
        setShakeEnabled(true);
        // Asks for the last draws of this lottery as soon as the screen opens.
        loadHistory(lotteryCode, true);
    }

    /** The title button of the chaodan/luck mode (where the back key is off) leaves the screen. */
    public void onClick(View v) {
        finishClickListener.onClick(v);
    }

    /** Shows the zones of the current play way, nothing picked, and asks for their miss values. */
    protected void showZones() {
        // The three parallel lists are cleared together before addZones, so the new zones start
        // again at index 0 and line up with their adapters and miss slots.
        zoneLayout.removeAllViews();
        zones.clear();
        misses.clear();
        adapters.clear();
        addZones();
        onBallsChanged();
        // The reply, type 805, fills misses with one list per zone.
        sendTrendRequest(MISS_ISSUES, getPlayKind());
    }

    protected void addZone(String title, final ArrayList<BallItem> balls, final int color) {
        View view = layoutInflater.inflate(R.layout.ball_bet_zone, zoneLayout, false);
        ((TextView) view.findViewById(R.id.ball_zone_title)).setText(title);
        // The index is taken before the add, so it is this zone's position in both zones and
        // misses. The adapter reads misses through it on every redraw, so miss values that arrive
        // later show up without a new adapter.
        final int index = zones.size();
        zones.add(balls);
        misses.add(null);
        BaseAdapter adapter = new BaseAdapter() {
            public int getCount() {
                return balls.size();
            }

            public Object getItem(int position) {
                return balls.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.ball_bet_ball, parent, false);
                }
                BallItem ball = balls.get(position);
                TextView number = (TextView) convertView.findViewById(R.id.ball_number);
                number.setText(ball.getLabel());
                // A picked ball gets the zone colour as its background with white text. An
                // unpicked ball gets a light grey background with the zone colour as its text.
                number.setBackgroundColor(ball.isSelected() ? color : 0xFFEEEEEE);
                number.setTextColor(ball.isSelected() ? Color.WHITE : color);
                TextView miss = (TextView) convertView.findViewById(R.id.ball_miss);
                ArrayList<BallItem> zoneMisses = misses.get(index);
                // A miss label shows only when the zone has miss values, one exists for this
                // position, and the pref key_is_showmission allows it. Otherwise the label is
                // hidden, so a recycled view keeps no old label.
                boolean shown = zoneMisses != null && position < zoneMisses.size()
                        && SettingsPrefs.getBooleanOrTrue(context, "key_is_showmission");
                miss.setVisibility(shown ? View.VISIBLE : View.GONE);
                if (shown) {
                    miss.setText(zoneMisses.get(position).getLabel());
                    miss.setTextColor(getResources().getColor(zoneMisses.get(position).getColorRes()));
                }
                return convertView;
            }
        };
        adapters.add(adapter);
        GridView grid = (GridView) view.findViewById(R.id.ball_zone_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                BallItem ball = balls.get(position);
                // A tap only toggles the ball; whether the picks make a valid bet is checked on
                // confirm, not here.
                ball.setSelected(!ball.isSelected());
                onBallsChanged();
            }
        });
        zoneLayout.addView(view);
    }

    /** Digit balls 0-9 (or up to last) for one zone. */
    protected ArrayList<BallItem> createDigitItems(int last, int zone) {
        ArrayList<BallItem> balls = new ArrayList<BallItem>();
        // last is inclusive: last = 9 gives ten balls labelled 0 to 9.
        for (int i = 0; i <= last; i++) {
            balls.add(new BallItem(i, String.valueOf(i), 0, zone));
        }
        return balls;
    }

    protected int selectedCount(int zone) {
        int n = 0;
        for (BallItem ball : zones.get(zone)) {
            if (ball.isSelected()) {
                n++;
            }
        }
        return n;
    }

    /**
     * Counts the ways to pick k of n (n choose k). Each step multiplies before it divides, and the
     * product of i+1 consecutive values is divisible by (i+1)!, so every division is exact. For
     * example, choose(5, 2) gives r = 5, then r = 5 * 4 / 2 = 10. Fewer values than picks (n < k)
     * gives 0.
     */
    static int choose(int n, int k) {
        long r = 1;
        for (int i = 0; i < k; i++) {
            r = r * (n - i) / (i + 1);
        }
        return n < k ? 0 : (int) r;
    }

    void onBallsChanged() {
        for (BaseAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
        // The summary is passed twice the bet count, so 5 bets pass 10.
        updateBetSummary(countBets() * 2);
    }

    @Override
    protected boolean isBetReady() {
        // True only when no zone has a pick, which is when the confirm button makes a random pick.
        for (int i = 0; i < zones.size(); i++) {
            if (selectedCount(i) > 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean isSelectionComplete() {
        int count = countBets();
        // A complete selection makes at least one bet and no more than MAX_BET_LIMIT.
        return count > 0 && count <= MAX_BET_LIMIT;
    }

    @Override
    protected BetItem buildBetItem() {
        StringBuilder numbers = new StringBuilder();
        for (int i = 0; i < zones.size(); i++) {
            // Zones are separated by "|" and the balls within a zone by ",". Picks 1 and 3 in zone
            // 0 and 7 in zone 1 give "1,3|7". A middle zone with no picks leaves an empty part, as
            // in "1,3||7".
            numbers.append(i == 0 ? "" : "|");
            String sep = "";
            for (BallItem ball : zones.get(i)) {
                if (ball.isSelected()) {
                    numbers.append(sep).append(ball.getLabel());
                    sep = ",";
                }
            }
        }
        return new BetItem(lotteryCode, getLotteryTitle(), numbers.toString(), countBets());
    }

    /** A random pick: in each zone the given count of balls. */
    @Override
    public void onShakeDetected() {
        // The counts need one entry for each zone.
        int[] counts = getRandomCounts();
        for (int i = 0; i < zones.size(); i++) {
            ArrayList<BallItem> zone = zones.get(i);
            resetBallSelection(zone);
            // Random positions are drawn until the wanted number of distinct balls is picked;
            // drawing a ball that is already picked does not count. The test n < zone.size() ends
            // the loop when a count is larger than the zone, which could otherwise never be met.
            for (int n = 0; n < counts[i] && n < zone.size(); ) {
                BallItem ball = zone.get(random.nextInt(zone.size()));
                if (!ball.isSelected()) {
                    ball.setSelected(true);
                    n++;
                }
            }
        }
        onBallsChanged();
    }

    @Override
    public void refreshMission() {
        // Redraws the grids, which reads key_is_showmission again for each miss label.
        onBallsChanged();
    }

    @Override
    protected void onShowMission() {
        missionHead.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideMission() {
        missionHead.setVisibility(View.GONE);
        missionViewPager.setVisibility(View.GONE);
    }

    @Override
    protected void onWaitingDraw() {
        waitingDraw = true;
        // A poll is started only when none is running, so repeated calls do not start a second
        // one.
        if (pollTask == null) {
            startPollHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onRequestSuccess(int type, Message msg) {
        // The issue reply holds [0] the issue number, used only while none is known, [1] the stop
        // time, and [2] the prize pool, shown only when it is not "0".
        if (type == 1203 && msg.obj != null && ((String[]) msg.obj).length >= 3) {
            String[] issue = (String[]) msg.obj;
            if (TextUtils.isEmpty(issueNo)) {
                issueNo = issue[0];
            }
            setResultText(getString(R.string.bet_issue, issueNo));
            setStopTime(stopTimeText, issue[1]);
            if (!"0".equals(issue[2])) {
                setPrizePool(issue[2]);
                prizePoolText.setVisibility(View.VISIBLE);
            }
            showDraws();
        } else if (type == 1202 && msg.obj != null) {
            draws = (String[]) msg.obj;
            showDraws();
        } else if (type == 805 && msg.obj != null) {
            // The miss reply is a JSON array of strings, one per zone, each a comma list of
            // integers. Each value becomes a BallItem labelled with that value, and entries beyond
            // the existing zones are ignored. A value that is not an integer makes parseInt throw.
            String[] texts = new Gson().fromJson((String) msg.obj, String[].class);
            for (int i = 0; i < texts.length && i < misses.size(); i++) {
                ArrayList<BallItem> zoneMisses = new ArrayList<BallItem>();
                for (String value : texts[i].split(",")) {
                    zoneMisses.add(new BallItem(Integer.parseInt(value), value, 0, i));
                }
                highlightLargest(zoneMisses);
                misses.set(i, zoneMisses);
            }
            // A single redraw after all zones are filled.
            onBallsChanged();
        }
    }

    /** The last draw (polled while it is not in) and the list of the last draws. */
    private void showDraws() {
        // Nothing is shown until a draw list has arrived, so an issue reply that comes first shows
        // no draws.
        if (draws == null || draws.length == 0) {
            return;
        }
        ArrayList<LotteryItem> items = parseLotteryItems(draws);
        // Cleared before showLastDraw. If onWaitingDraw runs during that call, the flag is set
        // again and the poll goes on; otherwise the poll is stopped.
        waitingDraw = false;
        // The first entry of the list is taken as the last draw.
        showLastDraw(items.get(0).number, items.get(0).issue);
        if (!waitingDraw) {
            stopPoll();
        }
        StringBuilder list = new StringBuilder();
        for (LotteryItem item : items) {
            // One line per draw, the issue label followed by the number label, joined by line
            // breaks.
            list.append(list.length() == 0 ? "" : "\n").append(item.getIssueLabel()).append(item.getNumberLabel());
        }
        drawsText.setText(list);
    }
}
