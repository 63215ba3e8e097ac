/*
 * Groups string constants for the registration form: form and screen names, per-step start events,
 * outcome events and a language code.
 */
package regform

object RegFormTracking {
    object SignupEvents {
        /**
         * RegFormStepsViewModel also uses formName as the remote-config namespace from which it
         * reads the survey threshold.
         */
        const val formName = "regform"

        const val signupScreen = "Signup"
        const val registrationType = "REGISTRATION"
    }

    object RegFormEvents {
        const val mailStart = "regform_mail_start"
        const val nameStart = "regform_name_start"
        const val passwordStart = "regform_password_start"
        const val cityStart = "regform_city_start"
        const val dobStart = "regform_dob_start"
        const val optinStart = "regform_optin_start"
        const val surveyStart = "regform_survey_start"

        const val forgottenPasswordEvent = "regform_forgotten-password"
        const val loginEvent = "regform_login"
        const val successEvent = "regform_success"
        const val failedEvent = "regform_failed"
        const val failedAndQuitEvent = "regform_failed_and_quit"
        const val mailAlreadyTakenEvent = "regform_mail_already_taken"

        const val registrationScreen = "Registration"
        const val reCaptchaScreen = "ReCaptcha"
    }

    object KoreanLocale {
        const val languageCode = "ko"
    }
}
