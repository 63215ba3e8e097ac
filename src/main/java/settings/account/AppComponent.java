package settings.account;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class AppComponent {
    public static final class Texts {
        public static final int genderTextPrimary = R.string.gender_text_primary;
        public static final int genderTextSecondary = R.string.gender_text_secondary;
    }
}
