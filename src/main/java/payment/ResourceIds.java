package payment;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class ResourceIds {
    public static final class drawable {
        public static final int default_logo = R.drawable.default_logo;
        public static final int met_someone_logo = R.drawable.met_someone_logo;
    }

    public static final class string {
        public static final int app_name = R.string.app_name;
        public static final int cancel_end_description = R.string.cancel_end_description;
    }
}
