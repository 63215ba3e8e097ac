/*
 * Turns a member's pictures into a main photo URL and an ordered list of the other photo URLs.
 * load asks getMainPhotoUrl for the valid main portrait and getPhotos for the list. getPhotos
 * sorts pictures by creation date, then joins five groups filtered by kind, visibility and main
 * flag. A picture with no creation date, or with a type that PictureDataKind cannot resolve,
 * throws IllegalArgumentException, which getPhotos turns into a logged empty list.
 */
package app.parse.profileref

import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import logging.Logger
import picturekind.PictureDataKind
import pictures.PictureHelper

internal class ProfilePhotoParserImpl() : EditProfileRefListProvider {
    override fun load(member: Member): ProfilePhotosEntity {
      val photos = getPhotos(member)

        // filterNotNull drops any null URLs returned by PictureHelper.getPhotoUrl.
        return ProfilePhotosEntity(
            mainPhoto = getMainPhotoUrl(member.pictures),
            profilePhotosUrl = photos.filterNotNull()
        )
    }

    private fun getPhotos(member: Member) = try {
        getOrderedPictures(member)
            .let { buildPhotoUrls(it) }
    } catch (e: IllegalArgumentException) {
        // One bad picture aborts the whole sort or filter, so the result is empty rather than
        // partial.
        Logger.error(e)
        emptyList<String>()
    }

    /**
     * sortedBy keeps pictures with equal dates in input order, and a member with no pictures gives
     * an empty list.
     */
    private fun getOrderedPictures(member: Member) = member.pictures
        ?.sortedBy { picture -> getCreationDate(picture) }
        .orEmpty()

    // Visible portraits and album pictures first, then hidden portraits and hidden album pictures
    private fun buildPhotoUrls(orderedPictures: List<Picture>) =
        emptyList<String>()
            .asSequence()
            .plus(getPortraitVisibleOtherUrls(orderedPictures))
            .plus(getAlbumVisibleUrls(orderedPictures))
            .plus(getPortraitHiddenFeaturedUrls(orderedPictures))
            .plus(getPortraitHiddenOtherUrls(orderedPictures))
            .plus(getAlbumHiddenUrls(orderedPictures))
            .toList()

    /**
     * Example: A (valid main portrait), B (hidden album, oldest) and C (valid non-main portrait)
     * sort to B, C, A. The list is C then B, and A becomes mainPhoto, since a valid main portrait
     * falls in no group.
     */
    private fun getPortraitVisibleOtherUrls(orderedPictures: List<Picture>) = orderedPictures
        .filter {
            getPicturesKind(it) == PictureDataKind.PORTRAIT
                    && it.isValid
                    && false == it.isMain
        }
        .map { PictureHelper.getPhotoUrl(it) }

    private fun getAlbumVisibleUrls(orderedPictures: List<Picture>) = orderedPictures
        .filter {
            getPicturesKind(it) == PictureDataKind.ALBUM
                    && it.isValid
        }
        .map { PictureHelper.getPhotoUrl(it) }

    private fun getPortraitHiddenFeaturedUrls(orderedPictures: List<Picture>) = orderedPictures
        .filter {
            getPicturesKind(it) == PictureDataKind.PORTRAIT
                    && false == it.isValid
                    && true == it.isMain
        }
        .map { PictureHelper.getPhotoUrl(it) }

    private fun getPortraitHiddenOtherUrls(orderedPictures: List<Picture>) = orderedPictures
        .filter {
            getPicturesKind(it) == PictureDataKind.PORTRAIT
                    && false == it.isValid
                    && false == it.isMain
        }
        .map { PictureHelper.getPhotoUrl(it) }

    private fun getAlbumHiddenUrls(orderedPictures: List<Picture>) = orderedPictures
        .filter {
            getPicturesKind(it) == PictureDataKind.ALBUM
                    && false == it.isValid
        }
        .map { PictureHelper.getPhotoUrl(it) }

    private fun getCreationDate(picture: Picture) = picture.creationDate
        ?: throw IllegalArgumentException("creationDate is required")

    private fun getPicturesKind(picture: Picture) = PictureDataKind.fromType(picture.type)
            ?: throw IllegalArgumentException("no type ${picture.type} for picture ${picture.id}")

    private fun getPhotoUrl(picture: Picture) = PictureHelper.getPhotoUrl(picture)

    /**
     * Searches member.pictures in their original order and outside getPhotos' try, so an unknown
     * type met before the match throws out of load.
     */
    private fun getMainPhotoUrl(orderedPictures: List<Picture>?) = orderedPictures
        ?.firstOrNull {
            getPicturesKind(it) == PictureDataKind.PORTRAIT
                    && it.isValid
                    && true == it.isMain
        }
        ?.let { picture -> PictureHelper.getPhotoUrl(picture) }
}
