/*
 * Draws a bar chart with one column per league: a left column of scale labels, grid lines on rows
 * of height rawHeight/7, and per league a light bar for its total recommendations, a red hit-count
 * bar over it, the hit rate as a percentage above and a two-character name in the bottom band. The
 * list comes from setData and is read only in onDraw.
 */
package com.valrovo.expert.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.valrovo.expert.R;
import com.valrovo.expert.data.BettingExpertDetailBean;
import com.valrovo.expert.util.DensityUtils;

import java.util.List;

public class HistogramView extends View {

    private List<BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.LeagueMatch> leagueMatches;

    public HistogramView(Context context) {
        super(context);
    }

    @Override protected void onDraw(Canvas canvas) {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // Width comes from the display width, not this view's measured width, less a 54dp margin.
        int width = wm.getDefaultDisplay().getWidth() - DensityUtils.dpToPx(getContext(), 54.0F);
        int rawHeight = getMeasuredHeight();
        Paint paint = new Paint();
        paint.setTextSize(24);
        paint.setColor(Color.parseColor("#000000"));
        paint.setAntiAlias(true);
        // The top row is left free for percentage text, the next five span the scale from its top
        // value down to zero at 6 * effectHeight, and the last row holds the league names.
        int effectHeight = (int) (rawHeight / 7);

        int colWidth = width / 10;
        // colWidth is the label column; the plot area right of it is cut into 11 slots, and league
        // kk's bar fills slot 2kk+1, so five leagues fit before bars pass the right edge.
        int fsWidth = (width - colWidth) / 11;

        paint.setColor(getContext().getResources().getColor(R.color.color_f4f4f4));
        canvas.drawLine(colWidth, 0, colWidth + 1, rawHeight, paint);//数字列分割线
        paint.setColor(getContext().getResources().getColor(R.color.color_f4f4f4));
        canvas.drawLine(colWidth, effectHeight, width, effectHeight + 1, paint);

        canvas.drawLine(colWidth, effectHeight * 2, width, effectHeight * 2 + 1, paint);
        canvas.drawLine(colWidth, effectHeight * 3, width, effectHeight * 3 + 1, paint);
        canvas.drawLine(colWidth, effectHeight * 4, width, effectHeight * 4 + 1, paint);
        canvas.drawLine(colWidth, effectHeight * 5, width, effectHeight * 5 + 1, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        // With a null or empty list only the grid lines are drawn, with no scale labels or bars.
        if (leagueMatches != null && leagueMatches.size() > 0) {

            //首先确定顶上的等级
            int level = 100;
            // The scale top starts at 100 and grows in steps of 50 until it exceeds every numeric
            // total; totals 120 and 230 give 150 and then 250. Non-numeric totals are ignored.
            for (BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.LeagueMatch leagueMatch : leagueMatches) {
                String leagueTotalRecommend = leagueMatch.getLeagueTotalRecommend();
                if(!TextUtils.isDigitsOnly(leagueTotalRecommend)){
                    continue;
                }
                int totalNum = Integer.parseInt(leagueTotalRecommend);
                while (true) {
                    if (totalNum < level) {
                        break;
                    }
                    level = level + 50;
                }
            }

            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(getContext().getResources().getColor(R.color.color_333333));
            // Labels sit 12px below each grid line; with integer division a top of 250 gives 250,
            // 200, 150, 100, 50 and 0.
            canvas.drawText(String.valueOf(level), colWidth / 2, effectHeight + 12, paint);
            canvas.drawText(String.valueOf(level / 5 * 4), colWidth / 2, effectHeight * 2 + 12, paint);
            canvas.drawText(String.valueOf(level / 5 * 3), colWidth / 2, effectHeight * 3 + 12, paint);
            canvas.drawText(String.valueOf(level / 5 * 2), colWidth / 2, effectHeight * 4 + 12, paint);
            canvas.drawText(String.valueOf(level / 5 * 1), colWidth / 2, effectHeight * 5 + 12, paint);
            canvas.drawText(String.valueOf(0), colWidth / 2, effectHeight * 6 + 12, paint);

            for (int kk = 0; kk < leagueMatches.size(); kk++) {
                BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.LeagueMatch match = leagueMatches.get(kk);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(36);
                // Two slots wide and centered on the league's bar, spanning from the zero line to
                // the bottom edge; it is filled white behind the name.
                Rect rect = new Rect(fsWidth / 2 + colWidth + kk * 2 * fsWidth, effectHeight * 6, (kk + 1) * fsWidth * 2 + colWidth + fsWidth / 2, rawHeight - 1);
                paint.setColor(Color.WHITE);
                canvas.drawRect(rect, paint);
                paint.setColor(Color.BLACK);
                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();

                int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;// 文字在 rect 中垂直居中的基线
                paint.setColor(getContext().getResources().getColor(R.color.color_333333));
                String leagueName = match.getLeagueName();
                if (leagueName.length() > 2) {
                    leagueName = leagueName.substring(0, 2);
                }

                // Text size steps with the computed width: 16 up to 480px, 26 up to 800px and 36
                // above.
                if (width <= 480) {
                    paint.setTextSize(16);
                } else if (480 < width && width <= 800) {
                    paint.setTextSize(26);
                } else {
                    paint.setTextSize(36);
                }

                canvas.drawText(leagueName, rect.centerX(), baseline, paint);

                paint.setColor(Color.parseColor("#f4f4f4"));
                // A league whose total is not all digits keeps its name but gets no bars or
                // percentage.
                if (!TextUtils.isDigitsOnly(match.getLeagueTotalRecommend())) {
                    continue;
                }
                int totalCount = Integer.parseInt(match.getLeagueTotalRecommend());
                // Bar top lies at effectHeight + (1 - total/level) * 5 * effectHeight, so a total
                // equal to level reaches the first grid line; total 120 against level 250 tops out
                // at 3.6 * effectHeight.
                canvas.drawRect(colWidth + (kk * 2 + 1) * fsWidth, effectHeight + ((1 - (float) totalCount / level)) * effectHeight * 5, colWidth + (kk + 1) * fsWidth * 2, effectHeight * 6, paint);

                paint.setColor(Color.parseColor("#ef2b2b"));
                // The hit rate is parsed as a fraction and truncated: 0.456 becomes 45, shown 10px
                // above the top of the total bar.
                int hitPercent = (int) (Float.parseFloat(match.getLeagueHitRate()) * 100);
                if (width <= 480) {
                    paint.setTextSize(16);
                } else if (480 < width && width <= 800) {
                    paint.setTextSize(26);
                } else {
                    paint.setTextSize(36);
                }

                canvas.drawText(hitPercent + "%", colWidth + (kk * 2 + 1) * fsWidth + fsWidth / 2, effectHeight + (((1 - (float) totalCount / level))) * effectHeight * 5 - 10, paint);

                int hitCount = Integer.parseInt(match.getLeagueHitNum());
                paint.setColor(Color.parseColor("#ef2b2b"));
                // The red hit bar uses the same scale and column, drawn after the total bar so it
                // covers that bar's lower part.
                canvas.drawRect(colWidth + (kk * 2 + 1) * fsWidth, effectHeight + ((1 - (float) hitCount / level)) * effectHeight * 5, colWidth + (kk + 1) * fsWidth * 2, effectHeight * 6, paint);

            }

        }
        paint.setColor(getContext().getResources().getColor(R.color.color_f4f4f4));
        canvas.drawLine(colWidth, effectHeight * 6, width, effectHeight * 6 + 1, paint);

    }

    /**
     * Only stores the list; onDraw reads it on its next pass.
     */
    public void setData(List<BettingExpertDetailBean.ResultEntity.ExpertBaseInfoEntity.LeagueMatch> leagueMatches) {
        this.leagueMatches = leagueMatches;
    }

}
