/*
 * Forwards a zoom level unchanged to the given Magnifier.
 */
package app.platform;

import android.widget.Magnifier;

public final class MagnifierCompat {

    public static void setZoom(Magnifier magnifier, float zoomLevel) {
        magnifier.setZoom(zoomLevel);
    }
}
