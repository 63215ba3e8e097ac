package reactivation.repository

import api.endpoints.AccountApi
import api.endpoints.PaymentService
import billing.model.Reactivation
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.common.subscription.reactivation.repository.SubscriptionException

/**
 * The member's pass as the reactivation breakers show it: it can be reactivated when its auto-renewal
 * was cancelled (no longer cancellable) while it still runs until its end date.
 */
class ReactivationRepository(
    val paymentService: PaymentService,
    private val accountService: AccountApi
) {

    val reactivation: Reactivation
        @Throws(SubscriptionException::class)
        get() = try {
            val endDate = accountService.getSubscription().body?.subscriptions?.pass?.endDate
                ?: throw SubscriptionException("no running pass")
            val autoRenewal = paymentService.getARCancellable()
            if (!autoRenewal.isSuccessful) {
                throw SubscriptionException("auto-renewal state unavailable: ${autoRenewal.code}", autoRenewal.cause)
            }
            Reactivation(reactivatable = autoRenewal.body?.isCancellable == false, endDate = endDate)
        } catch (e: XlException) {
            throw SubscriptionException(cause = e)
        }
}
