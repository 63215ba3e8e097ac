/*
 * A transparent view that, when enabled, draws an optional outline and punches a hole through its
 * own layer with a CLEAR paint: a fixed 100-pixel rounded square inside a stroked oval when shape
 * is 1, or a circle shrunk by scale for any other shape. The hole is centred vertically and
 * horizontally, shifted right by offsetX. When disabled, it instead clears the part from the
 * centre to the bottom-right corner.
 */
package net.jalvivia.materialshowcase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

class FancyImageView extends View {

    /**
     * strokeWidth and strokeColor are copied into strokePaint by init; changing them later alters
     * the offsets in onDraw but not the paint itself.
     */
    public int strokeWidth;
    public int offsetX = 0;
    public int strokeColor = 0;

    public Paint strokePaint, clearPaint;
    public Path path;
    public int cornerRadiusX = 20;
    public int cornerRadiusY = 20;
    public Paint fillPaint;
    public RectF rect;
    public int shape = 1;
    public double scale = 1;
    public boolean enabled = true;

    public FancyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FancyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // A hardware layer gives the view its own layer for the CLEAR xfermode to erase.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        setWillNotDraw(false);
        setBackgroundColor(Color.TRANSPARENT);

        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setAlpha(255);

        path = new Path();
        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint();
        rect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The halving uses integer division before the float conversion, e.g. width 301 and
        // offsetX 10 give centreX 160.
        float centerX = getMeasuredWidth() / 2 + offsetX;
        float centerY = getMeasuredHeight() / 2;

        int mHeight = 100;
        // The circle is capped by the view height, e.g. height 80 gives diameter 80 and radius 40.
        float diameter = Math.min(mHeight, getMeasuredHeight());
        float radius = diameter / 2;

        canvas.save();

        if (enabled) {

            if (shape == 1) {
                // The square is 100 pixels wide and centred on the hole, whatever the view size.
                float left = centerX - mHeight / 2;
                float top = centerY - mHeight / 2;
                float right = centerX + mHeight / 2;
                float bottom = centerY + mHeight / 2;

                float[] cornerRadii = {
                        cornerRadiusX, cornerRadiusY,
                        cornerRadiusX, cornerRadiusY,
                        cornerRadiusX, cornerRadiusY,
                        cornerRadiusX, cornerRadiusY
                };


                if (strokeWidth > 0) {
                    canvas.drawOval(new RectF(
                            left,
                            top,
                            right,
                            bottom
                    ), strokePaint);
                }

                path.reset();
                path.addRoundRect(new RectF(
                        left + strokeWidth,
                        top + strokeWidth,
                        right - strokeWidth,
                        bottom - strokeWidth
                ), cornerRadii, Path.Direction.CW);
                path.close();

            } else {
                // scale shrinks the hole, e.g. radius 40 with scale 2 gives 20, and the outline
                // circle then has radius 20 plus strokeWidth.
                radius /= scale;

                if (strokeWidth > 0) {
                    canvas.drawCircle(centerX, centerY,
                            radius + strokeWidth,
                            strokePaint
                    );
                }

                path.reset();
                path.addCircle(centerX, centerY, radius, Path.Direction.CW);
            }

        } else {
            canvas.drawRect(centerX, centerY,
                    getMeasuredWidth(),
                    getMeasuredHeight(), clearPaint);
        }

        // With EVEN_ODD, overlapping parts of the path cancel out; the path is filled with the
        // clear paint, which leaves the hole transparent.
        path.setFillType(Path.FillType.EVEN_ODD);
        if (enabled) {
            canvas.drawPath(path, clearPaint);
        }

        canvas.restore();
    }
}
