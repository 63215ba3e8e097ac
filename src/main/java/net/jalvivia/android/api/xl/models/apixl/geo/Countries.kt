/*
 * Wraps a list of Country values that is empty unless one is given.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Countries(var countries: List<Country> = emptyList())
