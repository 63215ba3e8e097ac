/*
 * Loads another member's picture gallery by id. It asks the members service for that one member
 * with an explicit list of fields and hands the returned member to ProfilePicturesMapper. Network,
 * status, null-body and mapping failures all surface as ProfileGalleryException.
 */
package app.repository

import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.ResultMember
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.app.core.ProfileGalleryException
import profile.edit.ProfileGalleryRepository
import profile.pictures.ProfilePicturesEntity
import profile.pictures.ProfilePicturesMapper
import util.ArrayJoiner

internal class MemberProfileGalleryRepositoryImpl(
    private val membersService: MembersService,
    private val profilePicturesParser: ProfilePicturesMapper
) : ProfileGalleryRepository {

    override fun loadGallery(aboId: String): ProfilePicturesEntity {
        val result = try {
            // The field list is rebuilt on every call and sent with the request to select what the
            // member payload contains.
            membersService.getMember3(aboId, getRequestedFields())
        } catch (e: XlException) {
            throw ProfileGalleryException("Network error", e)
        }
        if (!result.isSuccessful()) {
            throw ProfileGalleryException("Request not successful (${result.code})", result.cause)
        }
        // A null body throws inside this try, so the caller sees "Parsing error" with the "Body is
        // null" exception as its cause.
        return try {
            val resultMember: ResultMember = result.body
                ?: throw ProfileGalleryException("Body is null", result.cause)
            profilePicturesParser.map(resultMember.member)
        } catch (e: Throwable) {
            throw ProfileGalleryException("Parsing error", e)
        }
    }

    /**
     * Parameterised selectors are built with String.format; for example,
     * "profile(%s)".format("city") gives "profile(city)". The pictures and album_pictures
     * selectors join the same set of picture formats.
     */
    fun getRequestedFields(): List<String> {
        return listOf(
            "profile(%s)".format("city"),
            "online",
            "pictures(%s)".format(ArrayJoiner.join(Picture.largeXnFormats, Picture.mediumXnFormats, Picture.smallXnFormats, Picture.full.format, Picture.squareFpSmallBlurred.format)),
            "album_pictures(%s)".format(ArrayJoiner.join(Picture.largeXnFormats, Picture.mediumXnFormats, Picture.smallXnFormats, Picture.full.format, Picture.squareFpSmallBlurred.format)),
            "announce",
            "is_potentially_mutual",
            "last_connection_date",
            "similarities",
            "reflist",
            "right(%s)".format("premium"),
            "audios",
            "compatibility",
            "thematic_announces",
            "songs",
            "interests",
            "interactions"
        )
    }
}
