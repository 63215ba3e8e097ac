package io.hce.rtcengine

/**
 * Exactly one of these two callbacks reports the outcome of a user token update.
 */
interface TokenListener {
    fun onSuccess()
    fun onError(error: HceError)
}
