package reactivation

import api.endpoints.AccountApi
import api.endpoints.PaymentService

/**
 * The two services the reactivation breaker reads: the subscription from the payment service and
 * the account state.
 */
class ReactivationServices(
    val paymentService: PaymentService,
    val accountApi: AccountApi
)
