package analytics.events;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class MessageBuilder {
    public static final class layout {
        public static final int card_pair = R.layout.card_pair;
    }
}
