package app.referential;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class R2 {
    public static final class Importance {
        public static final int BL = R.string.ref_list_daily_title;
        public static final int DL = R.string.ref_list_about_title;
        public static final int EL = R.string.ref_list_interests_title;
    }
}
