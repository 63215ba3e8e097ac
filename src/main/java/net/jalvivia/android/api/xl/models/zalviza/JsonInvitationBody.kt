/*
 * Holds a sender and a receiver, both required, with no defaults.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonInvitationBody(
    val sender: JsonSender,
    val receiver: JsonReceiver
)
