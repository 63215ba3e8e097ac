/*
 * Creates the two HapticType values from the platform HapticFeedbackConstants codes.
 */
package ui.haptic

import android.view.HapticFeedbackConstants

internal object HapticConstants {
    val longPress = HapticType(HapticFeedbackConstants.LONG_PRESS)
    val textHandleMove = HapticType(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
}
