/*
 * Snapshot of app version, OS level, consent choices and advertising-id presence.
 */
package app.privacy

data class PrivacyTrackerData(
    var app_version: String,
    var os_version: String,
    var cookie_policy: CookiePolicyData,
    var android_aaid_present: Boolean
)
