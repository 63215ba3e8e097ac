package designlayer;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class LogHelper {
    public static final class layout {
        public static final int icon_layer = R.layout.icon_layer;
    }
}
