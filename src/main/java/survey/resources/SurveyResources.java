package survey.resources;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class SurveyResources {
    public static final class StringIds {
        public static final int BTN_TEXT1 = R.string.btn_text1;
        public static final int BTN_TEXT2 = R.string.btn_text2;
        public static final int BTN_TEXT3 = R.string.btn_text3;
        public static final int step1Message = R.string.step1_message;
        public static final int step1Title = R.string.step1_title;
        public static final int step2Option1 = R.string.step2_option1;
        public static final int step2Option2 = R.string.step2_option2;
        public static final int step2Option3 = R.string.step2_option3;
        public static final int step2Option4 = R.string.step2_option4;
        public static final int step2Title = R.string.step2_title;
    }
}
