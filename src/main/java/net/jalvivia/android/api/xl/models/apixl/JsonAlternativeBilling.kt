/*
 * Moshi-mapped model holding a single required boolean flag, isAllow.
 */
package net.jalvivia.android.api.xl.models.apixl

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAlternativeBilling(
    val isAllow: Boolean
)
