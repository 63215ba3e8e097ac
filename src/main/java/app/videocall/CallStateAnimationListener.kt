package app.videocall

import android.view.animation.Animation
import app.call.state.CallState

/**
 * Ends the controls' fade-out: when the fade ran while the controls were shown, the call goes back
 * to its plain video state.
 */
internal class CallStateAnimationListener(
    private val callState: CallState,
    private val fragment: VideoCallFragment
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        if (callState == CallState.CTA) fragment.onControlsHidden()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
