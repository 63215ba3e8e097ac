/*
 * Holds an optional location: place, country and city objects plus latitude and longitude, each
 * mutable and null by default, so any may be absent.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass
import net.jalvivia.android.api.xl.models.apixl.geo.City
import net.jalvivia.android.api.xl.models.apixl.geo.Country
import net.jalvivia.android.api.xl.models.apixl.geo.Place

@JsonClass(generateAdapter = true)
data class Geo(
    var place: Place? = null,
    var country: Country? = null,
    var city: City? = null,
    var latitude: Float? = null,
    var longitude: Float? = null
)
