/*
 * Forwards the source point and the magnifier's own center point to Magnifier.show unchanged.
 */
package app.platform;

import android.widget.Magnifier;

public final class MagnifierShowCompat {

    public static void show(Magnifier magnifier, float sourceCenterX, float sourceCenterY, float magnifierCenterX, float magnifierCenterY) {
        magnifier.show(sourceCenterX, sourceCenterY, magnifierCenterX, magnifierCenterY);
    }
}
