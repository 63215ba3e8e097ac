package signup

import regform.RegformViewData

/**
 * Receives the outcome of an account creation.
 */
interface SignUpContract {
    fun onError(e: Throwable)
    fun onSuccess(regformViewData: RegformViewData)
}
