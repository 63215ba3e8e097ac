package paywall.model

/**
 * The steps of the store's purchase flow that the billing flow reports.
 */
enum class BillingStep {
    BILLING_LAUNCHED,
    BILLING_FINISHED
}
