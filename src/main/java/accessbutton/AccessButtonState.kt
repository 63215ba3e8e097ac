/*
 * Access button UI state: a button with a visibility flag and optional data, or Hidden entirely.
 */
package accessbutton

import app.coachmark.BasicCoachmark

sealed class AccessButtonState {

    data class AccessButton(
        val isVisible: Boolean,
        val aboId: String? = null,
        val coachmark: BasicCoachmark? = null
    ) : AccessButtonState()

    object Hidden : AccessButtonState()
}
