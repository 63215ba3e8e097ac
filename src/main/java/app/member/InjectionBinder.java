package app.member;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class InjectionBinder {
    public static final class Colors {
        public static final int genderFemale = R.color.gender_female;
        public static final int genderMale = R.color.gender_male;
        public static final int statusDefault = R.color.status_default;
        public static final int statusFraud = R.color.status_fraud;
    }

    public static final class Strings {
        public static final int closedByUserMessageFemale = R.string.closed_by_user_message_female;
        public static final int closedByUserMessageMale = R.string.closed_by_user_message_male;
        public static final int fraudUserMessage = R.string.fraud_user_message;
        public static final int fraudUserTitle = R.string.fraud_user_title;
        public static final int profileFullSuspendedTitle = R.string.profile_full_suspended_title;
        public static final int suspendedMessageFemale = R.string.suspended_message_female;
        public static final int suspendedMessageMale = R.string.suspended_message_male;
    }
}
