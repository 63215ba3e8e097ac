package survey.date;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class SurveyResources {
    public static final class string {
        public static final int survey_date_end_step_button = R.string.survey_date_end_step_button;
        public static final int survey_date_step1_first_button = R.string.survey_date_step1_first_button;
        public static final int survey_date_step1_second_button = R.string.survey_date_step1_second_button;
        public static final int survey_date_step2_button = R.string.survey_date_step2_button;
    }
}
