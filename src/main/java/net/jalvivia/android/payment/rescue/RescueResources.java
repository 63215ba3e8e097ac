package net.jalvivia.android.payment.rescue;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class RescueResources {
    public static final class Layouts {
        public static final int banner_layout = R.layout.banner_layout;
    }
}
