/*
 * Reports the initialization outcome: success, or failure with an HceError.
 */
package io.hce.rtcengine

interface InitializeListener {
    fun onInitialized()
    fun onInitializeError(error: HceError)
}
