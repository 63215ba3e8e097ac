package survey.resources;

import net.jalvivia.android.R;

/**
 * Resource ids of the date survey screens under the names their composables use; each field is
 * the app's R value.
 */
public final class SurveyResources {
    public static final class StringIds {
        public static final int step1Title = R.string.survey_date_step1_title;
        public static final int step1Message = R.string.survey_date_step1_message;
        public static final int step1FirstButton = R.string.survey_date_step1_first_button;
        public static final int step1SecondButton = R.string.survey_date_step1_second_button;
        public static final int step2Title = R.string.survey_date_step2_title;
        public static final int step2Option1 = R.string.survey_date_step2_option1;
        public static final int step2Option2 = R.string.survey_date_step2_option2;
        public static final int step2Option3 = R.string.survey_date_step2_option3;
        public static final int step2Option4 = R.string.survey_date_step2_option4;
        public static final int step2Button = R.string.survey_date_step2_button;

        private StringIds() {
        }
    }

    private SurveyResources() {
    }
}
