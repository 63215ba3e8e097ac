package mimetia;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class ViewResources {
    public static final class Layouts {
        public static final int lottieLayer = R.layout.lottie_layer;
    }
}
