package venuspresentation;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class MessageBuilder {
    public static final class Strings {
        public static final int no_results_female = R.string.no_results_female;
        public static final int no_results_male = R.string.no_results_male;
    }
}
