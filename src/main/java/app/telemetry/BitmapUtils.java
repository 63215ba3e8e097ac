package app.telemetry;

import android.graphics.Bitmap;

public final class BitmapUtils {

    @l0.o0_2
    public static Bitmap createBitmap(int i, int i2, @l0.o0_2 Bitmap.Config config) {
        // Delegates directly to Bitmap.createBitmap with the given width, height and config.
        return Bitmap.createBitmap(i, i2, config);
    }
}
