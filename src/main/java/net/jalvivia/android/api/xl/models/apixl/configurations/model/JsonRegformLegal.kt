/*
 * Holds an optional type string read from the type key.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonRegformLegal(
    val type: String?
)
