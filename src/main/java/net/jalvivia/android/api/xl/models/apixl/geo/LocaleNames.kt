/*
 * JSON model holding an optional list of strings under "default".
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocaleNames(
    val default: List<String>?
)
