/*
 * Static helper that unregisters a global layout listener by delegating directly to the given
 * ViewTreeObserver's removeOnGlobalLayoutListener.
 */
package app.telemetry;

import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

public final class LayoutListenerUtil {
    public static void removeLayoutListener(@NonNull ViewTreeObserver viewTreeObserver, @NonNull ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }
}
