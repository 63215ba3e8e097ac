package app.telemetry;

import android.graphics.Bitmap;

public final class BitmapUtils {

    @androidx.annotation.NonNull
    public static Bitmap createBitmap(int i, int i2, @androidx.annotation.NonNull Bitmap.Config config) {
        // Delegates directly to Bitmap.createBitmap with the given width, height and config.
        return Bitmap.createBitmap(i, i2, config);
    }
}
