/*
 * Builds a ProfilePicturesEntity from an API Member by turning each picture into a
 * ProfilePictureEntity. The URL comes from the injected link formatter and the type from
 * PhotoType.fromValue. Pictures that lack a link or a known type are logged and dropped, so one
 * bad picture does not stop the whole mapping. The male flag comes from the member's gender.
 */
package profile.pictures

import picture.PictureHelper
import gender.Gender
import deletephoto2.PhotoType
import logging.Logger
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.pictures.Link
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import remoteconfig.RemoteConfigProvider
import json.JsonField
import json.JsonWrappers

/**
 * Returns the link whose href becomes the picture URL, or null when there is none; it can be
 * replaced through the constructor.
 */
typealias PictureLinkFormatter = (Picture) -> Link?

class ProfilePicturesParserImpl(
        private val remoteConfig: RemoteConfigProvider,
        private val formatReducer: PictureLinkFormatter = DefaultPictureLinkReducer
) : ProfilePicturesMapper {

    override fun map(member: Member): ProfilePicturesEntity {
        val pictureList: List<ProfilePictureEntity>? =
                JsonField.of("pictures", member.pictures).value?.mapNotNull { picture: Picture ->
                    var ret: ProfilePictureEntity? = null
                    // Both missing-value cases throw IllegalArgumentException, so a single catch
                    // handles them and ret stays null.
                    try {
                        ret = ProfilePictureEntity(
                            id = picture.id,
                            url = formatReducer(picture)?.href ?: throw IllegalArgumentException("no url for picture " + picture.id),
                            isMain = picture.isMain,
                            type = PhotoType.fromValue(picture.type) ?: throw IllegalArgumentException("no type ${picture.type} for picture ${picture.id}"),
                            isValid = picture.isValid
                        )
                    } catch (e: IllegalArgumentException) {
                        Logger.log(e)
                    }
                    // mapNotNull drops a null ret, so the list holds only fully built pictures.
                    return@mapNotNull ret
                }

        // A null pictures value gives an empty list; isMale is true only when the unwrapped gender
        // equals Gender.MALE, so any other or absent gender gives false.
        return ProfilePicturesEntity(member.aboId,
                pictureList ?: emptyList(),
                JsonWrappers.unwrap(JsonField.of("gender", member.getGenderEnum())).value == Gender.MALE)
    }

    // Default formatter, which delegates to PictureHelper.toLink.
    private object DefaultPictureLinkReducer : PictureLinkFormatter {
        override fun invoke(picture: Picture): Link? {
            return PictureHelper.toLink(picture)
        }

    }
}
