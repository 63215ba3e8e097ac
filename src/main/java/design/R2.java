package design;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class R2 {
    public static final class drawable {
        public static final int placeholder = R.drawable.placeholder;
    }

    public static final class id {
        public static final int spotify_fragment = R.id.spotify_fragment;
    }

    public static final class string {
        public static final int spotify_title = R.string.spotify_title;
    }
}
