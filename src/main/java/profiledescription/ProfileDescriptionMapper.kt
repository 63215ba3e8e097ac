/*
 * Contract for turning an API Member into a ProfileFullDescriptionEntity.
 */
package profiledescription

import net.jalvivia.android.api.xl.models.apixl.members.Member

interface ProfileDescriptionMapper {

    fun toProfileFullDescription(member: Member): ProfileFullDescriptionEntity

}
