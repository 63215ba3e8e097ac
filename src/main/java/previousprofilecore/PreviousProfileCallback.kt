package previousprofilecore

import net.jalvivia.android.one.profile.view.previous.profile.core.PreviousProfileException

/**
 * Outcome of the previous-profile check: whether seeing the previous profile must be paid for.
 */
interface PreviousProfileCallback {
    fun onError(e: PreviousProfileException)

    fun onShouldPay()

    fun onShouldNotPay()
}
