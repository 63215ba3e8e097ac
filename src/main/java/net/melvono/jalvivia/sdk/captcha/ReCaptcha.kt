/*
 * Defines a captcha check that answers through one of three callbacks: success with a token,
 * failure as a CaptchaException, or an update request with an error code.
 */
package net.melvono.jalvivia.sdk.captcha

interface ReCaptcha {

    fun verify(
        token: String?,
        successCallback: SuccessCallback,
        errorCallback: ErrorCallback,
        shouldUpdatePlayServices: UpdatePlayServicesCallback
    )

    fun interface SuccessCallback {
        fun onSuccess(token: String)
    }

    fun interface ErrorCallback {
        fun onError(error: CaptchaException)
    }

    fun interface UpdatePlayServicesCallback {
        fun onUpdateRequired(errorCode: Int)
    }

    class CaptchaException(cause: Throwable? = null, message: String? = null) : Throwable(message, cause)
}
