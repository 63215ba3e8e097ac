package app.billing2

import api.endpoints.AlternativeBillingApi

/**
 * Gives the service that answers whether alternative billing is allowed.
 */
fun interface BillingProvider {
    fun billingService(): AlternativeBillingApi
}
