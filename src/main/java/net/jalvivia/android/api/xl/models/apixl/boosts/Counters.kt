/*
 * JSON holder for optional notifications, null when absent.
 */
package net.jalvivia.android.api.xl.models.apixl.boosts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Counters(
    var notifications: Notifications?=null
)
