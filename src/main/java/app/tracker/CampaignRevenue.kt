/*
 * Carries one revenue amount with its currency and order id, for trackEvent's revenue argument.
 */
package app.tracker

data class CampaignRevenue(val revenue: Double, val currency: String, val orderId: String)
