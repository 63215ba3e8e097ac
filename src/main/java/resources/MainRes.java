package resources;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class MainRes {
    public static final class drawable {
        public static final int profile_placeholder = R.drawable.profile_placeholder;
    }
}
