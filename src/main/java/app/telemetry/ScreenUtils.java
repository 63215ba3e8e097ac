/*
 * Returns the shorter side, in pixels, of the current window or display, choosing the API by
 * platform level.
 */
package app.telemetry;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenUtils {

    public final static int getMinScreenSize(WindowManager windowManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "currentWindowMetrics.bounds");
            // From Android 11 the current window bounds are used, so bounds of 1080 by 2400 give
            // 1080 in either orientation.
            return Math.min(bounds.width(), bounds.height());
        } else {
            // Before Android 11, metrics from the default display are copied into a fresh
            // DisplayMetrics.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            return Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
    }
}
