/*
 * Maps an API Member to a ProfileHeaderEntity, wrapping most fields in JsonField and reading a
 * remote feature flag to decide isBrameDor.
 */
package profileheader

import remoteconfig.RemoteConfigProvider

import net.jalvivia.android.api.xl.models.apixl.members.Member

import fields.JsonField
import fields.required
import fields.validated
import gender.Gender
import pictures.PictureHelper

/**
 * Holds the remote config only for the verified_profile flag lookup.
 */
class ProfileHeaderParserImpl(private val remoteConfig: RemoteConfigProvider) : ProfileHeaderParser {
    override fun parse(member: Member): ProfileHeaderEntity {
        // First picture marked main; stays null if pictures is null or none is main, so both photo
        // fields become null.
        val mainPicture = member.pictures?.find { it.isMain }

        // Elvis binds tighter than &&, so isBrameDor is true only when the profile is verified and
        // the flag is true, with a null flag counting as false; picturesCount is 0 for null
        // pictures.
        return ProfileHeaderEntity(
            age = JsonField(value = member.age, displayName = "age of member ").value,
            nickname = JsonField(value = member.nickname, displayName = "nickname").required().validated().value,
            cityName = requireNotNull(member.cityName),
            isOnline = JsonField(value = member.isOnline, displayName = "is online").value,
            isMale = JsonField(value = member.getGenderEnum(), displayName = "gender").required().value == Gender.MALE,
            isPremium = JsonField(value = member.isPremiumDisplayOnly, displayName = "isPremiumDisplayOnly").value,
            mainPhotoId = mainPicture?.id,
            mainPhoto = mainPicture?.let { PictureHelper.imageUrl(it) },
            hasDescription = JsonField(value = member.announce?.value, displayName = "announce").value != null,
            hasSpotify = JsonField(value = member.songs?.favorite?.id, displayName = "songs").value != null,
            picturesCount = (member.pictures ?: emptyList()).size,
            isBrameDor = member.is_verified_profile && remoteConfig.get("feature-flip").getBoolean("verified_profile") ?: false
        )
    }


}
