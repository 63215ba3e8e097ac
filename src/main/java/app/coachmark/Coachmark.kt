/*
 * Contract for a popup hint shown at offsets within a parent view, with optional click and dismiss
 * callbacks.
 */
package app.coachmark

import android.view.View

interface Coachmark {
    var onDismissListener: (() -> Unit)?
    var onClickListener: (() -> Unit)?
    val isShowing: Boolean
    fun show(parentView: View, xOffset: Int, yOffset: Int, dismissAfterDelay: Boolean = true)
    fun dismiss()
}
