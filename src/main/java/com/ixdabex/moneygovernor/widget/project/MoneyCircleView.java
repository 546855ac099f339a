/*
 * A ring whose full circle stands for a total, with an overlaid arc that shows the share taken by
 * an expense amount. The arc starts at the top and runs clockwise. initData parses both strings,
 * stores the ratio capped at 1 and triggers a redraw.
 */
package com.ixdabex.moneygovernor.widget.project;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 费用圆环: 整圈是还款总额，橙色弧是其中的费用部分。
 */
public class MoneyCircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float ratio;

    public MoneyCircleView(Context context) {
        this(context, null);
    }

    public MoneyCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10 * getResources().getDisplayMetrics().density);
    }

    /**
     * Amounts as the fee bean holds them (strings); a blank or unparsable one counts as 0.
     */
    public void initData(String expenses, String total) {
        float e = parse(expenses);
        float t = parse(total);
        // A total of zero or less gives a ratio of 0. For example, expenses 30 and total 120 give
        // 0.25, a 90-degree arc. Expenses above the total are capped at a full ring.
        ratio = t > 0 ? Math.min(e / t, 1f) : 0f;
        invalidate();
    }

    private static float parse(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        // The ring uses the smaller side, so in a non-square view it sits at the top-left.
        float size = Math.min(getWidth(), getHeight());
        bounds.set(inset, inset, size - inset, size - inset);
        paint.setColor(Color.parseColor("#2F80ED"));
        // The full ring is drawn first so that the ratio arc paints over it in the second colour.
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#F2994A"));
        // -90 degrees is the top of the circle, and the sweep is the ratio times 360, so 0.25
        // gives 90 degrees.
        canvas.drawArc(bounds, -90, 360 * ratio, false, paint);
    }
}
