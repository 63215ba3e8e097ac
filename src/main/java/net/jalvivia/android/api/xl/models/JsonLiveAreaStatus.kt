/*
 * Holds one required flag, has_current_live, mapped by a generated adapter.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonLiveAreaStatus(
    val has_current_live: Boolean
)
