/*
 * Maps BeldeRex results to BeldeRexState for the view callback: a failure is logged and shown as
 * IdleState, and a success becomes the V1 or V2 shape depending on a flag read on every call.
 */
package telvira

import belderex.BeldeRex
import belderex.GetBeldeRexPresenter
import telvira.BeldeRexState.BeldeRexV1
import telvira.BeldeRexState.BeldeRexV2
import telvira.BeldeRexState.IdleState
import logging.Logger
import remoteconfig.RemoteConfigProvider

class BeldeRexPresenter(
    private val view: (BeldeRexState) -> Unit,
    private val remoteConfig: RemoteConfigProvider
) : GetBeldeRexPresenter {

    override fun onError(throwable: Throwable) {
        Logger.error(throwable, "Can't load the interests call badges")
        view.invoke(IdleState)
    }

    override fun onBeldeRex(beldeRex: BeldeRex) {
        // The flag is compared with == true, so null, false or any other value falls back to
        // BeldeRexV1.
        val liveOneOneCallProfileV2 = remoteConfig
            .getNamespace("feature-flip")
            .get("live_one_one_call_profile_v2")

        // When the flag is on, audio and video are merged into a single call badge.
        val state = if (liveOneOneCallProfileV2 == true) {
            // Both must be true: audioCall true with videoCall false gives callEnabled false.
            BeldeRexV2(callEnabled = beldeRex.audioCall && beldeRex.videoCall)
        } else {
            BeldeRexV1(audioCall = beldeRex.audioCall, videoCall = beldeRex.videoCall)
        }

        view.invoke(state)
    }
}
