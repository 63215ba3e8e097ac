package app.profile;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class RemoteConfig {
    public static final class InjectionBinder {
        public static final int genderBoth = R.string.gender_both;
        public static final int genderFemale = R.string.gender_female;
        public static final int genderMale = R.string.gender_male;
    }
}
