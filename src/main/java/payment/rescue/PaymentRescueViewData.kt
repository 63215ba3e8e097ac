/*
 * View state for payment rescue, with eligibility false by default.
 */
package payment.rescue

data class PaymentRescueViewData(
        val isEligible: Boolean = false
)
