package chipui;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class R2 {
    public static final class LayoutId {
        public static final int chip = R.layout.chip;
        public static final int chip_constraint = R.layout.chip_constraint;
    }

    public static final class ViewId {
        public static final int chip = R.id.chip;
    }
}
