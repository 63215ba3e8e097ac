/*
 * Logs a failed credential-login event tagged CAPTCHA_CLIENT for each ReCaptcha client error,
 * carrying the caller-set autofill flag and the exception message. It then passes the error on to
 * an optional second callback.
 */
package app.analytics.login

import login.result.LoginMethod
import net.melvono.jalvivia.sdk.captcha.ReCaptcha
import app.tracker.CustomEventTracker

class CaptchaErrorTracker(
    private val eventLogger: CustomEventTracker,
    var autofill: Boolean = false
) : ReCaptcha.ErrorCallback {

    private var captchaErrorListener: ReCaptcha.ErrorCallback? = null

    override fun onError(e: ReCaptcha.CaptchaException) {
        eventLogger.trackEvent(
            LoginMethod.CREDENTIAL.label,
            false,
            mapOf(
                LoginTrackingDecorator.KEY_AUTOFILL to autofill,
                LoginTrackingDecorator.KEY_ERROR to "CAPTCHA_CLIENT",
                LoginTrackingDecorator.KEY_MESSAGE to (e.message ?: "no message")
            )
        )
        captchaErrorListener?.onError(e)
    }

    /**
     * Replaces any earlier listener rather than adding one. It returns this tracker, so the caller
     * registers the tracker itself and the listener still receives every error after the event is
     * logged.
     */
    fun withCaptchaErrorListener(onCaptchaError: ReCaptcha.ErrorCallback): ReCaptcha.ErrorCallback {
        this.captchaErrorListener = onCaptchaError
        return this
    }
}
