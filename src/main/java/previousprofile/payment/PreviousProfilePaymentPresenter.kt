/*
 * Receives the loader's outcome: showPayment on success, or showError with the repository's
 * exception.
 */
package previousprofile.payment

import net.jalvivia.android.one.profile.view.previous.profile.payment.core.PreviousProfilePaymentException

interface PreviousProfilePaymentPresenter {
    fun showPayment(payment: PreviousProfilePayment)
    fun showError(exception: PreviousProfilePaymentException)


}
