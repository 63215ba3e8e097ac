package state

import androidx.annotation.StringRes

/**
 * Outcome of an unsubscribe request; Error carries the message to show.
 */
sealed class UnsubscribeState {
    object Success : UnsubscribeState()
    data class Error(@StringRes val message: Int) : UnsubscribeState()
}
