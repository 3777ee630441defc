/*
 * Custom view that draws a two-level line chart, with a marker for each value, from public fields
 * that callers must set before drawing. onDraw draws the two y labels, the x axis with an arrow,
 * then for each column an x label and a segment to the previous point. A second pass draws a green
 * marker for 0 and a red one otherwise, then the title. Each point's height goes through
 * toScaledValue and then toPixelY. Lengths are multiplied by scale, with the x axis at 155 *
 * scale.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sylevo.caibo.R;

public class MyChartView extends View {

  public int[] values;
  public String[] xLabels, yLabels;
  public String title;
  float scale;
  public float xStep, yScale;
  public float width;
  private float measureText(String str, Paint p) {
    return p.measureText(str);
  }

  public static float minValue(int[] values) {
    return 0;
  }

  public static float maxValue(int[] values) {
    return 1;
  }

  /**
   * minValue and maxValue return 0 and 1, so the range is 1 and the first branch always applies.
   * With scale 1, value 0 gives 155 - 17.86 = 137.14, and value 1 gives 137.14 - 89.29 = 47.86.
   */
  float toPixelY(float value) {
    if (maxValue(values) - minValue(values) != 0)
      return scale * 155 - scale * 125 / 7 - scale * 125 / 7 * 5
        * ((value - minValue(values)) / (maxValue(values) - minValue(values)));
    else
      return scale * 155 - scale * 125 / 2;
  }

  /**
   * Computes 155 * scale - yScale * value / yLabels[1]. With scale 1, yScale 100, yLabels[1] "1"
   * and value 1, it gives 55. If yLabels is null, has fewer than two entries or holds text that is
   * not a number, the caught exception leaves the input unchanged.
   */
  private float toScaledValue(float scale_f) {
    // 解析失败时返回原值
    float scaledValue = scale_f;
    try {
      scaledValue = 155 * scale - yScale * scale_f / Integer.parseInt(yLabels[1]);
    } catch (Exception e) {
      ThrowableExtension.printStackTrace(e);
    }
    return scaledValue;
  }

  public MyChartView(Context context) {
    super(context);
  }

  public MyChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MyChartView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Bitmap.createBitmap rejects a width or height of zero or less, so the drawable needs a
   * positive intrinsic size. Non-opaque drawables get the ARGB_8888 config so transparency
   * survives.
   */
  public static Bitmap drawableToBitmap(Drawable drawable) {
    Bitmap bitmap =
      Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
          : Bitmap.Config.RGB_565);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    drawable.draw(canvas);
    return bitmap;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Nothing at all is drawn, not even the axes or the title, until values holds data.
    if (values == null || values.length == 0) {
      return;
    }

    Paint linePaint = new Paint();
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setAntiAlias(true);

    linePaint.setTextSize(14 * scale);
    linePaint.setStrokeWidth(0);
    linePaint.setColor(Color.WHITE);
    // The start offset is in raw pixels and is not multiplied by scale, unlike the vertical
    // positions.
    float startXPosition = 80;
    String charLabelY0 = "对";
    String charLableY1 = "错";
    // Both labels sit left of the y axis and are shifted down by half their width to centre them
    // roughly on the level's height.
    canvas.drawText(charLabelY0, startXPosition - measureText(charLabelY0, linePaint) - 10,
      toPixelY(toScaledValue(1)) + measureText(charLabelY0, linePaint) / 2, linePaint);
    canvas.drawText(charLableY1, startXPosition - measureText(charLableY1, linePaint) - 10,
      toPixelY(toScaledValue(0)) + measureText(charLableY1, linePaint) / 2, linePaint);
    // 画x轴
    linePaint.setStrokeWidth(3);
    linePaint.setColor(getResources().getColor(R.color.expert_chart_blue));
    canvas.drawLine(startXPosition, scale * 155, startXPosition + width, scale * 155, linePaint);
    Bitmap right_arrow =
      drawableToBitmap(getResources().getDrawable(R.drawable.charting_expert_arrow_right));
    float right_arrow_heigth_half = right_arrow.getHeight() / 2;
    float right_arrow_width_half = right_arrow.getWidth() / 2;
    canvas.drawBitmap(right_arrow, startXPosition + width - right_arrow_width_half, 155 * scale
      - right_arrow_heigth_half, linePaint);
    // Column count comes from width and xStep rather than from the arrays. For example, width 300
    // and xStep 60 give i from 0 to 5, six columns.
    for (int i = 0; i * xStep <= width; i++) {
      linePaint.setStrokeWidth(2);
      linePaint.setColor(getResources().getColor(R.color.expert_chart_blue));
      if (i == 0) {
        // 画y轴
        Bitmap up_arrow =
          drawableToBitmap(getResources().getDrawable(R.drawable.charting_expert_arrow_up));
        float up_arrow_heigth_half = up_arrow.getHeight() / 2;
        float up_arrow_width_half = up_arrow.getWidth() / 2;
        linePaint.setStrokeWidth(3);
        canvas.drawLine(startXPosition + xStep * i + 0, scale * 155, startXPosition + xStep * i + 0,
          (155) * scale - scale * 125, linePaint);
        canvas.drawBitmap(up_arrow, startXPosition + xStep * i + 0 - up_arrow_width_half, scale
          * 30 - up_arrow_heigth_half, linePaint);
      }
      // An index past the end of xLabels or values throws inside this try, so that column's label
      // and segment are skipped while the loop goes on.
      try {
        // 画X轴标注
        linePaint.setTextSize(14 * scale);
        linePaint.setStrokeWidth(0);
        linePaint.setColor(Color.WHITE);
        Log.e("test", "XLabel[i] = " + xLabels[i]);
        // The label is centred 30 pixels right of the column, the same offset the points and
        // segments use.
        canvas.drawText(xLabels[i], startXPosition + xStep * i + 0
          - measureText(xLabels[i], linePaint) / 2f + 30, 155 * scale + 45, linePaint);
        if (i > 0) {
          // Segments start at the second column, each joining the previous value's point to the
          // current one.
          if (toScaledValue(values[i - 1]) != -999 && toScaledValue(values[i]) != -999) {
            // 画连线
            linePaint.setColor(getResources().getColor(R.color.expert_chart_blue));
            linePaint.setStrokeWidth(3);
            canvas.drawLine(startXPosition + xStep * (i - 1) + 0 + 30, toPixelY(toScaledValue(values[i - 1])),
              startXPosition + xStep * i + 0 + 30, toPixelY(toScaledValue(values[i])), linePaint);
          }
        }
      } catch (Exception e) {
        ThrowableExtension.printStackTrace(e);
      }
    }
    // A separate pass draws the markers after all the lines so that they sit on top.
    for (int i = 0; i * xStep <= width; i++) {
      try {
        if (values[i] == 0) {
          Bitmap right_circle =
            drawableToBitmap(getResources().getDrawable(R.drawable.charting_circle_green));
          float right_circle_height_half = right_circle.getHeight() / 2;
          canvas.drawBitmap(right_circle,
            startXPosition + xStep * i + 0 - right_circle_height_half + 30, toPixelY(toScaledValue(values[i]))
              - right_circle_height_half, linePaint);
        } else {
          Bitmap right_circle =
            drawableToBitmap(getResources().getDrawable(R.drawable.charting_circle_red));
          float right_circle_height_half = right_circle.getHeight() / 2;
          canvas.drawBitmap(right_circle,
            startXPosition + xStep * i + 0 - right_circle_height_half + 30, toPixelY(toScaledValue(values[i]))
              - right_circle_height_half, linePaint);
        }
      } catch (Exception e) {
        ThrowableExtension.printStackTrace(e);
      }
    }
    // title
    linePaint.setTextSize(14 * scale);
    linePaint.setStrokeWidth(0);
    linePaint.setColor(Color.WHITE);
    canvas.drawText(title, startXPosition - 19 * scale, 12 * scale, linePaint);
  }

}
