/*
 * Forwards each HapticType to the view's performHapticFeedback with the matching platform
 * constant. Other types do nothing, and the returned success flag is ignored.
 */
package ui.haptic

import android.view.HapticFeedbackConstants
import android.view.View

internal class ViewHapticFeedback(private val view: View) : HapticFeedback {
    override fun onHaptic(type: HapticType) {
        when (type) {
            HapticType.longPress -> view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            HapticType.textHandleMove -> view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
        }
    }
}
