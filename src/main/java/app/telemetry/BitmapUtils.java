/*
 * Static helper that passes width, height and config straight to Bitmap.createBitmap and returns
 * the new bitmap.
 */
package app.telemetry;

import android.graphics.Bitmap;

public final class BitmapUtils {

    @androidx.annotation.NonNull
    public static Bitmap createBitmap(int width, int height, @androidx.annotation.NonNull Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
