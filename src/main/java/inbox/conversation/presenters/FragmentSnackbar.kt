/*
 * Shows snackbars on the messages fragment: a short, top-aligned accent message for blocks and a
 * long, compact generic error, plus a dismissal that hides progress and reloads the conversation.
 */
package inbox.conversation.presenters

import com.google.android.material.snackbar.Snackbar
import design.extensions.alignToTop
import design.extensions.applyAccentStyle
import design.extensions.applyCompactStyle
import inbox.conversation.MessagesFragment
import inbox.conversation.messages.R

class FragmentSnackbar(private val fragment: MessagesFragment) {

    var snackbar: Snackbar? = null

    fun dismiss() {
        fragment.hideProgressDialog()
        snackbar?.dismiss()
        fragment.loadConversation()
    }

    fun showBlockMessage(blockMessage: String) {
        fragment.hideProgressDialog()
        fragment.view?.let { view ->
            val snackbar = Snackbar.make(view, blockMessage, Snackbar.LENGTH_SHORT)
                .alignToTop()
                .applyAccentStyle()
            this@FragmentSnackbar.snackbar = snackbar
            snackbar.show()
        }
        // Runs whether or not a view existed, so the conversation reloads even when no snackbar
        // was shown.
        fragment.loadConversation()
    }

    /**
     * Returns null when the fragment has no view, and the progress dialog is then left as it was.
     */
    fun showGenericError(): Unit? =
        fragment.view?.let { fragmentView ->
            Snackbar.make(fragmentView, R.string.general_error, Snackbar.LENGTH_LONG)
                .applyCompactStyle()
                .show()
            fragment.hideProgressDialog()
        }
}
