/*
 * Sets up a BaseCanvas, passing 1 and 1 to its constructor, with two ready paints: clearPaint
 * erases pixels and bitmapPaint draws bitmaps unsmoothed.
 */
package app.telemetry;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ClearBitmapCanvas extends BaseCanvas {

    @NotNull
    public final Paint bitmapPaint;

    @NotNull
    public final Paint clearPaint;

    public ClearBitmapCanvas(@NotNull BitmapUtils bitmapInstantiable, @NotNull Canvas canvas) {
        super(1, 1, bitmapInstantiable, canvas);
        Intrinsics.checkNotNullParameter(bitmapInstantiable, "bitmapInstantiable");
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Paint paint = new Paint();
        // PorterDuff CLEAR makes every pixel this paint touches fully transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;
        Paint paint2 = new Paint();
        // With filtering and anti-aliasing off, scaled bitmaps keep hard pixel edges.
        paint2.setFilterBitmap(false);
        paint2.setAntiAlias(false);
        this.bitmapPaint = paint2;
    }

    public ClearBitmapCanvas() {
        // Uses a new BitmapUtils and a Canvas with no backing bitmap.
        this(new BitmapUtils(), new Canvas());
    }
}
