/*
 * Pairs an element name with a state string; both keys are required in the JSON.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserActionEvent(
    val name: String,
    val state: String,
)
