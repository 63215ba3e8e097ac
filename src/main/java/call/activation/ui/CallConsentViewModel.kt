/*
 * Sends a user's call consent to the video-call API on ioContext and hands the resulting
 * CallActivationState to the caller's display callback through the shared execute helper.
 */
package call.activation.ui

import androidx.lifecycle.ViewModel
import api.endpoints.VideoCallApi
import call.activation.CallActivationState
import net.jalvivia.android.api.xl.XlException
import viewmodel.execute
import kotlin.coroutines.CoroutineContext

internal class CallConsentViewModel(
    private val service: VideoCallApi,
    private val ioContext: CoroutineContext
) : ViewModel() {

    /**
     * Post user call consent.
     * The resulting state is passed to the display callback;
     * an XlException results in Enabled.
     */
    fun postConsent(
        aboId: String,
        consent: Boolean,
        display: (CallActivationState) -> Unit
    ) = execute(
        viewModel = this,
        ioContext = ioContext,
        uiContext = display::invoke,
        block = suspend {
            try {
                // aboId is converted with toInt, so a non-numeric id throws NumberFormatException,
                // which the XlException handler does not catch.
                service.setVideoCallConsent(aboId.toInt(), consent)
                    .let {
                        // A successful response maps to Disabled, and any other response maps to
                        // Enabled.
                        if (it.isSuccessful) CallActivationState.Disabled
                        else CallActivationState.Enabled
                    }
            } catch (e: XlException) {
                CallActivationState.Enabled
            }
        }
    )
}
