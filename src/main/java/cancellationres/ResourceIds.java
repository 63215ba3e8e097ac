package cancellationres;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class ResourceIds {
    public static final class styleable {
        public static final int[] ARCancellationTopView = R.styleable.ARCancellationTopView;
        public static final int ARCancellationTopView_description = R.styleable.ARCancellationTopView_description;
        public static final int ARCancellationTopView_logo = R.styleable.ARCancellationTopView_logo;
        public static final int ARCancellationTopView_title = R.styleable.ARCancellationTopView_title;
    }
}
