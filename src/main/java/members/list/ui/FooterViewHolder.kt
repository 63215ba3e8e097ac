/*
 * Wraps a footer view whose ViewFlipper switches between content and an error state; the error
 * button forwards clicks to ErrorListener.onRetry.
 */
package members.list.ui

import android.view.View
import android.widget.ImageButton
import android.widget.ViewFlipper
import members.list.R

internal class FooterViewHolder(val itemView: View) {

    val flipper: ViewFlipper = itemView.findViewById(R.id.footerViewFlipper)
    val errorButton: ImageButton = itemView.findViewById(R.id.footerErrorButton)

    fun setErrorListener(listener: ErrorListener) {
        errorButton.setOnClickListener { listener.onRetry() }
    }

    fun showContent() {
        flipper.displayedChild = STATE_CONTENT
    }

    fun showError() {
        flipper.displayedChild = STATE_ERROR
    }

    companion object {

        /**
         * Child indexes of the flipper: 0 shows the content and 1 shows the error.
         */
        const val STATE_CONTENT = 0
        const val STATE_ERROR = 1
    }

    interface ErrorListener {

        fun onRetry()
    }
}
