/*
 * Builds Coordinates only when both latitude and longitude are present. A Geo that lacks either
 * one gives null.
 */
package member.distance

import distance.Coordinates
import net.jalvivia.android.api.xl.models.apixl.members.Geo

class GeoConverterImpl : GeoConverter {

    override fun toLatLng(geo: Geo): Coordinates? {
        val latitude = geo.latitude
        val longitude = geo.longitude
        return if (latitude != null && longitude != null) Coordinates(
            latitude,
            longitude
        ) else null
    }

}
