/*
 * Turns the viewed member and the current member into one AffinitiesEntity.
 */
package affinities

import net.jalvivia.android.api.xl.models.apixl.members.Member

interface AffinitiesParser {
    fun parse(member: Member, memberMe: Member): AffinitiesEntity
}
