package app.telemetry;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Wrappers around PixelCopy, which requires API 26 or later.
 */
public final class PixelCopyHelper {
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void copyWindowPixels(@NonNull Window window, @NonNull Bitmap dest, @NonNull PixelCopy.OnPixelCopyFinishedListener listener, @NonNull Handler handler) {
        // The null source rectangle copies the whole window; the result arrives on the listener
        // via the handler.
        PixelCopy.request(window, null, dest, listener, handler);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void copySurfaceViewPixels(@NonNull SurfaceView surfaceView, @NonNull Bitmap bitmap, @NonNull PixelCopy.OnPixelCopyFinishedListener listener, @NonNull Handler handler) {
        PixelCopy.request(surfaceView, bitmap, listener, handler);
    }
}
