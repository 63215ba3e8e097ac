/*
 * Shows an indefinite retry snackbar on the messages fragment whose action reloads the
 * conversation, and offers a retry path that refreshes keyboard state before resetting the first
 * keyboard's input.
 */
package inbox.conversation.presenters

import android.view.View
import com.google.android.material.snackbar.Snackbar
import inbox.conversation.MessagesFragment
import inbox.conversation.messages.R

open class ErrorSnackbarPresenter(private val fragment: MessagesFragment) {
    fun reloadData() {
        fragment.binding.firstKeyboard.resetInput()
    }

    fun showRetry() {
        showRetrySnackbar()
    }

    fun retry() {
        fragment.refreshKeyboardState()
        reloadData()
    }

    protected fun showRetrySnackbar() {
        fragment.refreshKeyboardState()
        // If the fragment has no view yet, no snackbar is shown, though the keyboard state has
        // already been refreshed.
        fragment.view?.let { fragmentView ->
            val snackbar = Snackbar.make(fragmentView, fragment.getString(R.string.retry_message), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry) { view -> onRetryClicked(view) }
            snackbar.show()
            fragment.snackbar = snackbar
        }
    }

    private fun onRetryClicked(view: View) {
        fragment.loadConversation()
    }
}
