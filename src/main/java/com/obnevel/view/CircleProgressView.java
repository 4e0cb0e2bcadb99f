/*
 * Draws a gray ring with an orange arc running clockwise from the top for the progress percent,
 * plus a filled play triangle while progress is 0.
 */
package com.obnevel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * GIF的播放按钮：未加载时显示播放三角，加载时圆环按进度填满
 */
public class CircleProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(8);
    }

    public void setProgress(int percent) {
        mProgress = percent;
        // The value is not clamped; invalidate triggers a redraw with it.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Inset by half the 8-pixel stroke so the ring stays inside the view.
        mRect.set(4, 4, size - 4, size - 4);
        // The style is reset on each draw because the triangle below leaves the paint set to FILL.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawOval(mRect, mPaint);
        mPaint.setColor(Color.rgb(255, 87, 34));
        // Starts at -90 degrees, the top; progress 25 gives a 90-degree sweep, and 100 gives a
        // full ring.
        canvas.drawArc(mRect, -90, 360 * mProgress / 100f, false, mPaint);
        if (mProgress == 0) {
            Path play = new Path();
            // The triangle's points sit at fixed fractions of the size and point to the right.
            play.moveTo(size * 0.4f, size * 0.3f);
            play.lineTo(size * 0.72f, size * 0.5f);
            play.lineTo(size * 0.4f, size * 0.7f);
            play.close();
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(play, mPaint);
        }
    }
}
