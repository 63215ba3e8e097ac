/*
 * Maps a photos entity to view state, passing the main photo and URL list through unchanged and
 * adding an overflow label.
 */
package app.format

import app.parse.profileref.ProfilePhotosEntity

internal typealias ProfilePhotoFormatterImpl = ProfilePhotosMapperImpl

internal class ProfilePhotosMapperImpl() : ProfilePhotosMapper {
    override fun format(entity: ProfilePhotosEntity): ProfilePhotosViewState {

        // With 8 URLs this is 3 and the label becomes "+4"; with 5 or fewer URLs it is not
        // positive and the label is null.
        val morePhotosSize = entity.profilePhotosUrl.size - maxVisiblePhotos

        return ProfilePhotosViewState(
            mainPhoto = entity.mainPhoto,
            photosListUrl = entity.profilePhotosUrl,
            extraPhotoNum = if (morePhotosSize > 0) "+${morePhotosSize + 1}" else null,
        )
    }
    companion object {
        const val maxVisiblePhotos = 5

    }
}
