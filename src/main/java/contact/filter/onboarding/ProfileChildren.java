package contact.filter.onboarding;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class ProfileChildren {
    public static final class string {
        public static final int onboarding_title_eligible_optzen = R.string.onboarding_title_eligible_optzen;
        public static final int onboarding_title_eligible_pass = R.string.onboarding_title_eligible_pass;
        public static final int onboarding_title_has_access = R.string.onboarding_title_has_access;
        public static final int onboarding_toolbar_title_eligible_optzen = R.string.onboarding_toolbar_title_eligible_optzen;
        public static final int onboarding_toolbar_title_eligible_pass = R.string.onboarding_toolbar_title_eligible_pass;
        public static final int onboarding_toolbar_title_has_access = R.string.onboarding_toolbar_title_has_access;
    }
}
