/*
 * Wraps a list of City values that is empty unless one is given.
 */
package net.jalvivia.android.api.xl.models.apixl.geo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cities(var cities: List<City> = emptyList())
