package headerresources;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class R2 {
    public static final class Layout2 {
        public static final int header = R.layout.header;
    }

    public static final class id {
        public static final int description = R.id.description;
        public static final int dog_image = R.id.dog_image;
        public static final int job_title = R.id.job_title;
        public static final int toolbar = R.id.toolbar;
    }
}
