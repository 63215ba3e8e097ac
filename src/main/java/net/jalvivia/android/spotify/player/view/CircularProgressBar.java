/*
 * Draws one arc whose sweep is the progress fraction of a full circle, starting at the top.
 * Colour, stroke width, progress and direction come from XML attributes at construction; the arc's
 * square bounds are recomputed on each layout.
 */
package net.jalvivia.android.spotify.player.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import res.ResourceIds;

public class CircularProgressBar extends View {

    public static final float DEFAULT_STROKE_DP = 2f;

    public float progress;
    public int strokeWidth;
    public int strokeColor;
    public RectF bounds;
    public Paint paint;
    public boolean reverse;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public final void updateBounds() {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int width = getWidth() - paddingLeft - paddingRight;
        int height = getHeight() - paddingTop - paddingBottom;

        // Centres the largest square that fits inside the padding, then insets by strokeWidth on
        // every side. Example: a 100x60 area, no padding, 4px stroke gives smallest 60, startX 20,
        // startY 0 and bounds (24, 4, 76, 56).
        int smallestDimen = Math.min(width, height);
        float startX = (width - smallestDimen) / 2f + paddingLeft;
        float startY = (height - smallestDimen) / 2f + paddingTop;
        this.bounds.set(
            startX + strokeWidth,
            startY + strokeWidth,
            startX + smallestDimen - strokeWidth,
            startY + smallestDimen - strokeWidth
        );
    }

    public final int dpToPx(float density) {
        // Converts a dp value to whole pixels; adding 0.5 before the int cast rounds, e.g. 2dp at
        // density 2.75 gives 5.5 + 0.5 = 6px.
        return (int) (density * getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void initAttributes(AttributeSet attrs) {
        TypedArray styledAttributes = getContext().obtainStyledAttributes(
                attrs,
                ResourceIds.Styleable.CircularProgressBar,
                0,
                0
        );

        reverse = styledAttributes.getBoolean(ResourceIds.Styleable.CircularProgressBar_reverse, false);
        strokeColor = styledAttributes.getColor(ResourceIds.Styleable.CircularProgressBar_strokeColor, Color.WHITE);
        progress = styledAttributes.getFloat(ResourceIds.Styleable.CircularProgressBar_progress, 0);
        strokeWidth = styledAttributes.getDimensionPixelSize(
                ResourceIds.Styleable.CircularProgressBar_strokeWidth,
                dpToPx(DEFAULT_STROKE_DP)
        );

        styledAttributes.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        bounds = new RectF();
        // At construction the width and height are still 0, so these bounds hold only until
        // onLayout recomputes them.
        updateBounds();
    }

    public float getProgress() {
        return progress;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(strokeColor);

        final float angle = 360 * progress;

        // Angle 270 is the top in Canvas coordinates and positive sweeps run clockwise; reverse
        // negates the sweep. Example: progress 0.25 sweeps 90 degrees.
        canvas.drawArc(bounds, 270, reverse ? angle * -1 : angle, false, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateBounds();
    }

    public void setProgress(float progress) {
        this.progress = progress;

        // Before the first layout no redraw is requested; the stored value is used by the first
        // draw.
        if (isLaidOut()) {
            invalidate();
        }
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
