/*
 * Computes a displayable MemberDistance between two coordinates, or returns null.
 */
package member.distance

import distance.Coordinates

interface MemberDistanceCalculator {

    fun calculateDistance(src: Coordinates?, dest: Coordinates?): MemberDistance?

}
