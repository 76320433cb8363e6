/*
 * Custom view drawing five stars: the constructor builds one star outline inside a starSize
 * square, onMeasure sizes the row from density-scaled dimensions, and onDraw paints all stars in
 * the base colour, then paints them again in the fill colour under a clip that ends at the mark's
 * width. setStarMark clamps the mark and requests a redraw.
 */
package com.ralviro.teacher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.ralviro.teacher.R;

/**
 * A row of STAR_COUNT stars filled from the left by a mark in percent: 100 fills all of them,
 * 50 two and a half of five.
 */
public class StarBarView extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float starSize;
    private final float spacing;
    private float starMark;

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp: at density 2 a star is 40px and a gap 8px.
        starSize = 20 * density;
        spacing = 4 * density;
        // One star with its top point at (starSize / 2, 0); the inner corners lie at 0.4 of the radius.
        float r = starSize / 2;
        // Ten points 36 degrees apart, alternating outer and inner radius; -90 degrees points
        // straight up because canvas y grows downward.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    /**
     * mark is a percentage; values outside 0..100 (and NaN) are held to that range.
     */
    public void setStarMark(float mark) {
        starMark = mark > 0 ? Math.min(mark, 100f) : 0f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 this is 5*40 + 4*8 = 232px plus padding; resolveSize lets an exact or
        // smaller limit from the parent override it.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Mark 50 at density 2: stars 2.5, whole 2, fillWidth 2*48 + 0.5*40 = 116px, covering two
        // stars, their gaps and half of the third.
        float stars = starMark / 100f * STAR_COUNT;
        int whole = (int) stars;
        float fillWidth = whole * (starSize + spacing) + (stars - whole) * starSize;
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setColor(getResources().getColor(R.color.text_enable_color));
        drawStars(canvas);
        canvas.clipRect(0, 0, fillWidth, starSize);
        paint.setColor(getResources().getColor(R.color.color_student_score_orange));
        drawStars(canvas);
        canvas.restore();
    }

    /**
     * Its own save/restore keeps the per-star translations from carrying into the second pass.
     */
    private void drawStars(Canvas canvas) {
        canvas.save();
        for (int i = 0; i < STAR_COUNT; i++) {
            canvas.drawPath(starPath, paint);
            canvas.translate(starSize + spacing, 0);
        }
        canvas.restore();
    }
}
