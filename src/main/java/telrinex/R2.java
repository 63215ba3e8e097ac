package telrinex;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class R2 {
    public static final class layout {
        public static final int item_participant = R.layout.item_participant;
    }
}
