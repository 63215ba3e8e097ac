/*
 * Supplies payment data by aboId; @Throws declares PreviousProfilePaymentException to Java
 * callers, which is the failure the loader catches.
 */
package previousprofile.payment

import net.jalvivia.android.one.profile.view.previous.profile.payment.core.PreviousProfilePaymentException

interface PreviousProfilePaymentRepository {

    @Throws(PreviousProfilePaymentException::class)
    fun getPayment(aboId: String): PreviousProfilePayment

}
