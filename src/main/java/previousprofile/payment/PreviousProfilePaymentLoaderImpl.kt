/*
 * Fetches payment data from the repository and hands it to the presenter. A
 * PreviousProfilePaymentException goes to showError instead; other exceptions propagate out of
 * load.
 */
package previousprofile.payment

import net.jalvivia.android.one.profile.view.previous.profile.payment.core.PreviousProfilePaymentException

class PreviousProfilePaymentLoaderImpl(
    private val repository: PreviousProfilePaymentRepository,
    private val presenter: PreviousProfilePaymentPresenter
) : PreviousProfilePaymentLoader {

    override fun load(aboId: String) {
        try {
            val payment = repository.getPayment(aboId)
            // Runs only if getPayment returned, so a failed fetch never reaches showPayment.
            presenter.showPayment(payment)
        } catch (e: PreviousProfilePaymentException) {
            presenter.showError(e)
        }
    }
}
