/*
 * Holds one optional registration method, read from the key registration_method, which the
 * property name matches directly.
 */
package net.jalvivia.android.api.xl.models.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonMetas(
    val registration_method: String? = null,
)
