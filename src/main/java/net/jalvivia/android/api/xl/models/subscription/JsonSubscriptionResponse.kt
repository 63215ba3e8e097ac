/*
 * Wraps one optional subscription object under the "subscriptions" key.
 */
package net.jalvivia.android.api.xl.models.subscription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonSubscriptionResponse(
    val subscriptions: JsonSubscription? = null
)
