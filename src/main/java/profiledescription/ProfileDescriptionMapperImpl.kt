/*
 * Builds the profile description entity from a Member, reading only its announce text and gender
 * through jsonField.
 */
package profiledescription

import gender.Gender
import memberfields.jsonField
import memberfields.toGender
import net.jalvivia.android.api.xl.models.apixl.members.Member

class ProfileDescriptionMapperImpl : ProfileDescriptionMapper {

    /**
     * @param member only `gender` and `announce` are read
     *
     * @return [ProfileFullDescriptionEntity] entity
     */
    override fun toProfileFullDescription(member: Member): ProfileFullDescriptionEntity {
        val description = jsonField("announce", member.announce?.value).value
        // isMale is true only when the converted gender equals Gender.MALE; any other value gives
        // false.
        val isGenderMale = toGender(jsonField("gender", member.gender)).value == Gender.MALE

        return ProfileFullDescriptionEntity(
            description,
            isGenderMale
        )
    }
}
