/*
 * Extracts last-connection details from a Member, throwing when gender or last connection date is
 * missing.
 */
package app.profile.lastconnection

import gender.Gender
import net.jalvivia.android.api.xl.models.apixl.members.Member

class ProfileLastConnectionParserImpl : ProfileLastConnectionParser {
    override fun parse(member: Member): ProfileLastConnectionEntity {
        // Throws IllegalArgumentException when gender is absent; any gender other than MALE gives
        // isMale false.
        val gender = requireNotNull(member.getGenderEnum())
        val isMale = gender == Gender.MALE
        val lastConnectionDate = requireNotNull(member.lastConnectionDate) { "lastConnectionDate is required" }
        val isOnline = member.isOnline
        return ProfileLastConnectionEntity(
            lastConnectionDate = lastConnectionDate,
            isMale = isMale,
            isOnline = isOnline
        )
    }
}
