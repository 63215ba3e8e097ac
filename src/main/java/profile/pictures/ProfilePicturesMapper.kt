/*
 * Contract for turning an API Member into a ProfilePicturesEntity.
 */
package profile.pictures

import net.jalvivia.android.api.xl.models.apixl.members.Member

interface ProfilePicturesMapper {
    fun map(member: Member): ProfilePicturesEntity
}
