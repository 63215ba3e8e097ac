package app.settings.premium;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class ConstraintViewIds {
    public static final class ConstraintIds {
        public static final int action_button = R.id.action_button;
        public static final int icon_image = R.id.icon_image;
        public static final int subtitle_text = R.id.subtitle_text;
        public static final int title_text = R.id.title_text;
    }

    public static final class ConstraintLayoutIds {
        public static final int constraint_view = R.layout.constraint_view;
    }

    public static final class PremiumText {
        public static final int premiumDescriptionFemale = R.string.premium_description_female;
        public static final int premiumDescriptionMale = R.string.premium_description_male;
    }
}
