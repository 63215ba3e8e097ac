/*
 * Contract for turning an API Member into a ProfileHeaderEntity.
 */
package profileheader

import net.jalvivia.android.api.xl.models.apixl.members.Member

interface ProfileHeaderParser {
    fun parse(member: Member) : ProfileHeaderEntity
}
