/*
 * Draws a win, draw or loss trend chart for a list of past matches, with captions under each
 * point. Results map to three rows: 胜 at y=10dp, 平 at 50dp and 负 at 90dp. The axes sit at x=40dp
 * and y=130dp. Consecutive results are joined by lines, and each point is a circle when
 * getIsHost()==1 and a square otherwise. Under each point the score and the other side's name are
 * drawn. Points are spaced a quarter of the chart width apart, so five of them span it exactly.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.ForcastMainData;
import com.valrovo.corelib.util.ScreenUtil;

import java.util.List;

/**
 * 盘赔走势
 */
public class PanPeiTrendView extends View {
    private String title;
    private List<ForcastMainData.LeaguePlayBean> leaguePlays;

    /**
     * The list must be non-null, because onDraw reads its size before drawing any point.
     */
    public PanPeiTrendView(Context context, String title, List<ForcastMainData.LeaguePlayBean> leaguePlays) {
        super(context);
        this.title = title;
        this.leaguePlays = leaguePlays;
        init();
    }
    /**
     * Names longer than five characters are cut to their first five, to fit under a point.
     */
    private String truncateName(String name) {
        if(name.length()>5) {
            return name.substring(0,5);
        } else {
            return name;
        }
    }
    /**
     * X positions come from the screen width, not the view's measured width. The chart therefore
     * assumes the view spans the full screen.
     */
    private void init() {
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        textPaint.setColor(getResources().getColor(R.color.color_484848));
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(2);
        textPaint.setTextSize(ScreenUtil.dp2px(12));
        // Cached line height (bottom minus top). onDraw uses it to space text rows and onMeasure
        // to size the view.
        fontMetrics = textPaint.getFontMetricsInt();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画背景框
        linePaint.setColor(getResources().getColor(R.color.color_999999));
        // Draws the vertical axis from 10dp to 130dp at x=40dp and the horizontal baseline at
        // 130dp, leaving a 40dp margin on each side.
        canvas.drawLine(ScreenUtil.dp2px(40),ScreenUtil.dp2px(10),ScreenUtil.dp2px(40),ScreenUtil.dp2px(130),linePaint);
        canvas.drawLine(ScreenUtil.dp2px(40),ScreenUtil.dp2px(130),screenWidth-ScreenUtil.dp2px(40),ScreenUtil.dp2px(130),linePaint);


        //画背景线
        linePaint.setColor(getResources().getColor(R.color.color_EEEEEE));
        canvas.drawLine(ScreenUtil.dp2px(40),ScreenUtil.dp2px(90),screenWidth-ScreenUtil.dp2px(40),ScreenUtil.dp2px(90),linePaint);
        canvas.drawLine(ScreenUtil.dp2px(40),ScreenUtil.dp2px(50),screenWidth-ScreenUtil.dp2px(40),ScreenUtil.dp2px(50),linePaint);
        canvas.drawLine(ScreenUtil.dp2px(40),ScreenUtil.dp2px(10),screenWidth-ScreenUtil.dp2px(40),ScreenUtil.dp2px(10),linePaint);


        //画文字-胜负走平
        textPaint.setColor(getResources().getColor(R.color.color_F77657));
        // Row labels sit at x=20dp. The baseline is pushed down by half a line height to line up
        // with the grid lines.
        canvas.drawText("赢", ScreenUtil.dp2px(20), ScreenUtil.dp2px(10) + (fontMetrics.bottom - fontMetrics.top) / 2, textPaint);
        textPaint.setColor(getResources().getColor(R.color.color_F8B95A));
        canvas.drawText("走", ScreenUtil.dp2px(20), ScreenUtil.dp2px(50) + (fontMetrics.bottom - fontMetrics.top) / 2, textPaint);
        textPaint.setColor(getResources().getColor(R.color.color_7FC8D1));
        canvas.drawText("输", ScreenUtil.dp2px(20), ScreenUtil.dp2px(90) + (fontMetrics.bottom - fontMetrics.top) / 2, textPaint);


        //画点线
        linePaint.setStrokeWidth(ScreenUtil.dp2px(2));
        linePaint.setColor(getResources().getColor(R.color.color_666666));
        // Draws one segment per neighbouring pair, so n results give n−1 lines. An empty list
        // makes the bound -1 and nothing is drawn.
        for (int i = 0; i < leaguePlays.size()-1; i++) {
            // A result other than 胜, 负 or 平 leaves the height at 0, at the top edge of the view.
            int startHeight=0,endHeight=0;
            switch (leaguePlays.get(i).getResult()){
                case "胜":
                    startHeight = ScreenUtil.dp2px(10);
                    break;
                case "负":
                    startHeight = ScreenUtil.dp2px(90);
                    break;
                case "平":
                    startHeight = ScreenUtil.dp2px(50);
                    break;
                default:
                    break;
            }
            switch (leaguePlays.get(i+1).getResult()){
                case "胜":
                    endHeight = ScreenUtil.dp2px(10);
                    break;
                case "负":
                    endHeight = ScreenUtil.dp2px(90);
                    break;
                case "平":
                    endHeight = ScreenUtil.dp2px(50);
                    break;
                default:
                    break;
            }
            // The step is (screenWidth − 80dp)/4 in integer pixels. Example: screenWidth 1080 with
            // 40dp = 120px gives a step of 210, so points fall at x = 120, 330, 540, 750 and 960.
            // The fifth point lands at the right margin.
            canvas.drawLine(ScreenUtil.dp2px(40)+(screenWidth-ScreenUtil.dp2px(80))/4*i,startHeight,ScreenUtil.dp2px(40)+(screenWidth-ScreenUtil.dp2px(80))/4*(i+1),endHeight,linePaint);
        }

        // The thin stroke is restored before the text and point markers are drawn.
        linePaint.setStrokeWidth(1);
        textPaint.setColor(getResources().getColor(R.color.color_666666));
        //添加比分
        for (int i = 0; i < leaguePlays.size(); i++) {
            // For a host match, the score is shown as given with getGname(). Otherwise the score's
            // characters are reversed, so "2:1" becomes "1:2", and getHname() is shown. The score
            // sits one line below the baseline and the name two lines below.
            if(leaguePlays.get(i).getIsHost()==1){
                // The text is centred on the point's x by subtracting half its measured width.
                canvas.drawText(leaguePlays.get(i).getScore(), ScreenUtil.dp2px(40)-(textPaint.measureText(leaguePlays.get(i).getScore())/2)+(screenWidth-ScreenUtil.dp2px(80))/4*i, ScreenUtil.dp2px(130) + (fontMetrics.bottom - fontMetrics.top), textPaint);
                canvas.drawText(truncateName(leaguePlays.get(i).getGname()), ScreenUtil.dp2px(40)-(textPaint.measureText(truncateName(leaguePlays.get(i).getGname()))/2)+(screenWidth-ScreenUtil.dp2px(80))/4*i, ScreenUtil.dp2px(130) + (fontMetrics.bottom - fontMetrics.top)*2, textPaint);
            }else {
                StringBuffer stringBuffer = new StringBuffer(leaguePlays.get(i).getScore());
                stringBuffer.reverse();
                canvas.drawText(stringBuffer.toString(), ScreenUtil.dp2px(40)-(textPaint.measureText(stringBuffer.toString())/2)+(screenWidth-ScreenUtil.dp2px(80))/4*i, ScreenUtil.dp2px(130) + (fontMetrics.bottom - fontMetrics.top), textPaint);
                canvas.drawText(truncateName(leaguePlays.get(i).getHname()), ScreenUtil.dp2px(40)-(textPaint.measureText(truncateName(leaguePlays.get(i).getHname()))/2)+(screenWidth-ScreenUtil.dp2px(80))/4*i, ScreenUtil.dp2px(130) + (fontMetrics.bottom - fontMetrics.top)*2, textPaint);
            }
        }

        //画点
        for (int i = 0; i < leaguePlays.size(); i++) {
            // The marker colour and height come from the result. An unrecognised result keeps the
            // previous colour and is drawn at y=0.
            int height = 0;
            switch (leaguePlays.get(i).getResult()){
                case "胜":
                    height = ScreenUtil.dp2px(10);
                    linePaint.setColor(getResources().getColor(R.color.color_F77657));
                    break;
                case "负":
                    height = ScreenUtil.dp2px(90);
                    linePaint.setColor(getResources().getColor(R.color.color_7FC8D1));
                    break;
                case "平":
                    height = ScreenUtil.dp2px(50);
                    linePaint.setColor(getResources().getColor(R.color.color_F8B95A));
                    break;
                default:
                    break;
            }
            // Sizes are raw pixels, not dp: the circle has radius 8 and the square is 14 pixels
            // wide.
            if(leaguePlays.get(i).getIsHost()==1){//主队
                canvas.drawCircle(ScreenUtil.dp2px(40)+(screenWidth-ScreenUtil.dp2px(80))/4*i,height,8,linePaint);
            }else {
                canvas.drawRect(ScreenUtil.dp2px(40)+(screenWidth-ScreenUtil.dp2px(80))/4*i-7,height-7,ScreenUtil.dp2px(40)+(screenWidth-ScreenUtil.dp2px(80))/4*i+7,height+7,linePaint);
            }

        }
    }

    /**
     * The default width is 200px. The default height is 131dp plus three text lines, enough for
     * the score and name rows under the baseline.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = measureDimension(200, widthMeasureSpec);
        int height = measureDimension(ScreenUtil.dp2px(131)+ (fontMetrics.bottom - fontMetrics.top)*3, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY takes the given size, AT_MOST takes the smaller of the default and the limit, and
     * UNSPECIFIED keeps the default. Example: AT_MOST 500 with a default of 200 gives 200.
     */
    public int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }

        return result;
    }

    /**
     * Both paints are reused on every draw. onDraw changes linePaint's colour and stroke width as
     * it goes, so the order of drawing steps sets how each element looks.
     */
    Paint linePaint = new Paint();
    TextPaint textPaint = new TextPaint();
    private Paint.FontMetricsInt fontMetrics;
    int screenWidth;
}
