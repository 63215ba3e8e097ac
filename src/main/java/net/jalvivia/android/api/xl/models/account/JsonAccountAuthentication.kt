/*
 * Says whether the account connected with a password, or null when the key is absent.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAccountAuthentication(
    @Json(name = "connected_with_password")
    val connectedWithPassword: Boolean? = null
)
