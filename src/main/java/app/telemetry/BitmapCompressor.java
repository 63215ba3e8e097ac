/*
 * Encodes a bitmap as WebP into a byte stream, choosing the format constant by platform level, and
 * maps a view node's opacity to a unit name through MeasureUnits.
 */
package app.telemetry;

import android.graphics.Bitmap;
import android.os.Build;

import java.io.ByteArrayOutputStream;

import logging.Logger;
import tree.NativeViewLight;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapCompressor {

    public final Logger logger = new Logger("BitmapCompressorReusable");

    public static final class ViewLightFormat {

        public static String describe(NativeViewLight nativeViewLight) {
            Intrinsics.checkNotNullParameter(nativeViewLight, "viewLight");
            // Only an alpha of exactly 1.0 gives 1; any other value, even 0.99, gives 2.
            return MeasureUnits.unitName(nativeViewLight.alpha == 1.0f ? 1 : 2);
        }
    }

    public static void compress(Bitmap bitmap, int i, ByteArrayOutputStream byteArrayOutputStream) {
        Bitmap.CompressFormat compressFormat;
        // API 30 and later take the explicit lossy WebP constant, and older levels fall back to
        // the generic WEBP constant.
        if (Build.VERSION.SDK_INT >= 30) {
            compressFormat = Bitmap.CompressFormat.WEBP_LOSSY;
        } else {
            compressFormat = Bitmap.CompressFormat.WEBP;
        }
        // The quality i goes straight to Bitmap.compress, which expects a value from 0 to 100.
        bitmap.compress(compressFormat, i, byteArrayOutputStream);
    }
}
