/*
 * Maps PreviousProfileCallback outcomes to PreviousProfileState values passed to the view
 * function. Errors are logged through Timber and hide the feature, while the pay and no-pay
 * outcomes become Success with shouldPay set to true or false.
 */
package previousprofile

import net.jalvivia.android.one.profile.view.previous.profile.core.PreviousProfileException
import previousprofilecore.PreviousProfileCallback

internal class PreviousProfilePresenter(
    private val view: (PreviousProfileState) -> Unit
) : PreviousProfileCallback {

    override fun onError(e: PreviousProfileException) {
        timber.log.Timber.e(e)
        view(PreviousProfileState.Hidden)
    }

    override fun onShouldPay() {
        view(PreviousProfileState.Success(true))
    }

    override fun onShouldNotPay() {
        view(PreviousProfileState.Success(false))
    }
}
