/*
 * String constants for login tracking statuses, screens, sources and events.
 */
package app.analytics.login

object LoginTags {

    const val FAILED_STATUS = "failed"

    const val LOGIN_SCREEN = "Login"

    const val SIGNIN_SOURCE = "Signin"

    const val RECAPTCHA_SOURCE = "ReCaptcha"

    const val LOGIN_EVENT = "LOGIN"
}
