/*
 * Runs a reCAPTCHA check through the Google Play services SafetyNet client. verify first checks
 * that Play services is available. If it is not, verify passes the status code to the update
 * callback. Otherwise it starts verification with the given string and delivers the async result
 * on the supplied executor. A returned token goes to the success callback. A missing token or a
 * failed task goes to the error callback as a CaptchaException whose text describes the cause.
 */
package net.melvono.jalvivia.sdk.captcha

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi.RecaptchaTokenResponse
import com.google.android.gms.safetynet.SafetyNetClient
import java.util.concurrent.Executor

class SafetyNetReCaptcha(
    private val context: Context,
    private val executor: Executor
) : ReCaptcha {

    /**
     * Created once at construction, so every verify call reuses the same client.
     */
    private val safetyNetClient: SafetyNetClient = SafetyNet.getClient(context)

    override fun verify(
        token: String?,
        successCallback: ReCaptcha.SuccessCallback,
        errorCallback: ReCaptcha.ErrorCallback,
        shouldUpdatePlayServices: ReCaptcha.UpdatePlayServicesCallback
    ) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val availableResult = googleApiAvailability.isGooglePlayServicesAvailable(context)
        // Any status other than SUCCESS is forwarded unchanged, and no captcha request is made.
        if (availableResult == ConnectionResult.SUCCESS) {
            requestRecaptchaToken(token, successCallback, errorCallback)
        } else {
            shouldUpdatePlayServices.onUpdateRequired(availableResult)
        }
    }

    private fun requestRecaptchaToken(
            token: String?,
            successCallback: ReCaptcha.SuccessCallback,
            errorCallback: ReCaptcha.ErrorCallback
    ) {
        // A null token makes this return without invoking any callback, so the caller gets no
        // answer.
        token?.let { userResponseToken ->
            safetyNetClient.verifyWithRecaptcha(userResponseToken)
                    .addOnSuccessListener(executor, TokenResponseHandler(errorCallback, successCallback)::handleResponse)
                    .addOnFailureListener(executor) { exception ->
                        invokeFailureListener(errorCallback, exception)
                    }
        }
    }

    private fun invokeFailureListener(errorCallback: ReCaptcha.ErrorCallback, exception: Exception) {
        // An ApiException becomes text with its code and status name, so statusCode 7 reads
        // "ApiException: 7: NETWORK_ERROR". Other exceptions contribute only their message.
        val exceptionInfo = if (exception is ApiException) {
            "ApiException: ${exception.statusCode}: ${CommonStatusCodes.getStatusCodeString(exception.statusCode)}"
        } else {
            "NotApiException: ${exception.message}"
        }
        errorCallback.onError(ReCaptcha.CaptchaException(exception, exceptionInfo))
    }

    /**
     * Implements the function type, so it can be used through invoke or referenced as
     * handleResponse.
     */
    private class TokenResponseHandler(
        private val errorCallback: ReCaptcha.ErrorCallback,
        private val successCallback: ReCaptcha.SuccessCallback
    ) : (RecaptchaTokenResponse) -> Unit {

        override fun invoke(it: RecaptchaTokenResponse) {
            handleResponse(it)
        }

        fun handleResponse(result: RecaptchaTokenResponse) {
            val tokenResult = result.tokenResult
            // A successful task with a null token result is still reported as an error.
            if (tokenResult != null) {
                successCallback.onSuccess(tokenResult)
            } else {
                errorCallback.onError(ReCaptcha.CaptchaException(message = "missing captcha token result"))
            }
        }
    }
}
