/*
 * Converts a member's Geo into Coordinates, or gives null when it cannot.
 */
package member.distance

import distance.Coordinates
import net.jalvivia.android.api.xl.models.apixl.members.Geo

interface GeoConverter {

    fun toLatLng(geo: Geo): Coordinates?

}
