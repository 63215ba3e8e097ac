/*
 * Wraps an optional account, read from the JSON key accounts, with optional metadata; a part that
 * is absent defaults to null.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAccountResponse(
    @Json(name = "accounts")
    val jsonAccount: JsonAccount? = null,
    val metas: JsonMetas? = null,
)
