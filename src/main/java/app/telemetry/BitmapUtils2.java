package app.telemetry;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import androidx.annotation.UiThread;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Bitmap and Base64 helpers for screen capture.
 */
public final class BitmapUtils2 {
    @NotNull
    @UiThread
    public static final Bitmap captureViewBitmap(@NotNull View fromView) {
        Intrinsics.checkNotNullParameter(fromView, "fromView");
        // Force the drawing cache on for the capture, the original flags are restored afterwards
        boolean isDrawingCacheEnabled = fromView.isDrawingCacheEnabled();
        boolean isCachingDrawingDisabled = fromView.willNotCacheDrawing();
        boolean viewDrawingDisabled = fromView.willNotDraw();
        // All three flags must allow caching and drawing, or getDrawingCache can return null.
        fromView.setDrawingCacheEnabled(true);
        fromView.setWillNotCacheDrawing(false);
        fromView.setWillNotDraw(false);
        int viewLeft = fromView.getLeft();
        int viewTop = fromView.getTop();
        int viewRight = fromView.getRight();
        int viewBottom = fromView.getBottom();
        // Lays the view out again at its current bounds so the cache is built from an up-to-date
        // layout.
        fromView.layout(viewLeft, viewTop, viewRight, viewBottom);
        fromView.buildDrawingCache();
        Bitmap cacheBitmap = fromView.getDrawingCache();
        if (cacheBitmap == null) {
            // A null cache yields a 1x1 bitmap so callers always receive a non-null result.
            cacheBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            // A copy is taken because the cache bitmap belongs to the view and can be recycled
            // once caching is turned back off.
            cacheBitmap = cacheBitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        fromView.setDrawingCacheEnabled(isDrawingCacheEnabled);
        fromView.setWillNotCacheDrawing(isCachingDrawingDisabled);
        fromView.setWillNotDraw(viewDrawingDisabled);
        Intrinsics.checkNotNullExpressionValue(cacheBitmap, "toReturn");
        return cacheBitmap;
    }

    @NotNull
    public static String encodeToBase64(@NotNull byte[] imageByteArray) {
        Intrinsics.checkNotNullParameter(imageByteArray, "imageByteArray");
        // NO_WRAP: the output is one line with no newlines.
        String encodeToString = Base64.encodeToString(imageByteArray, Base64.NO_WRAP);
        Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(imageByteArray, Base64.NO_WRAP)");
        return encodeToString;
    }
}
