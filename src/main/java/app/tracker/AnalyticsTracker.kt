/*
 * Declares the app-level analytics calls: launch and background hooks, a nullable tracking switch,
 * deeplink handling, and events with optional attributes and revenue.
 */
package app.tracker

import android.content.Context
import android.net.Uri

interface AnalyticsTracker {
    fun onAppLaunched()
    fun onAppBackgrounded()
    fun setTrackingEnabled(enabled: Boolean?)
    fun handleDeeplink(uri: Uri?, context: Context)
    fun trackEvent(eventName: String, attributes: Map<String, String>? = null, revenue: CampaignRevenue? = null)
}
