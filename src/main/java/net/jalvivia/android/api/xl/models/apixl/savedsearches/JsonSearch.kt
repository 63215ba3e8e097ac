/*
 * Holds one saved search for Moshi; only name and parameters lack defaults, so every other
 * property may be absent.
 */
package net.jalvivia.android.api.xl.models.apixl.savedsearches

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonSearch(
    val id: Int = 0,
    val href: String? = null,
    val name: String,
    val parameters: JsonParameters,
    val links: JsonLinks? = null,
    val email_frequency: Int = 0,
    val new_profiles_counter: Int = 0,
)
