/*
 * Turns loaded ProfilePhotoInformation into grid slots and pushes the result to the view callback.
 * onSuccess orders the photos by type, approval and main status, puts one placeholder slot in
 * front when no portrait exists, and appends more empty placeholder slots at the end. It then
 * wraps the list with the first approved main portrait's URL. onError logs the failure and pushes
 * ErrorState instead. The presenter keeps no state between calls, so each result is built from
 * scratch.
 */
package app.choosephoto.presentation

import android.content.res.Resources
import callback.ResultCallback
import design.R
import logging.Logger
import deletephoto2.PhotoType
import app.profile.photo.ProfilePhotoItem as ProfilePhoto
import app.profile.photo.ProfilePhotoInformation

class ChoosePhotoPresenterImpl(
    private val view: (ChoosePhotoState) -> Unit,
    val resources: Resources,
) : ResultCallback {

    override fun onSuccess(profilePhotoInformation: ProfilePhotoInformation) {
        val userPhotos = collectPhotos(profilePhotoInformation)

        val mainPhotosOffsetList = buildPortraitFallback(profilePhotoInformation)

        val combinedList = mainPhotosOffsetList + userPhotos
        // The fallback slot is counted too: with no portrait and no album photos the size is 1, so
        // 3 placeholders follow and the grid has four slots.
        val placeholders = createPlaceholders(mainPhotosOffsetList.size + userPhotos.size)

        // The link is the URL of the first approved main portrait, or null when there is none.
        val photos = ProfilePicturesViewData(
            listChoosePhotoViewData = combinedList + placeholders,
            brameDorToDo = profilePhotoInformation.isBrameDor,
            brameDorPictureLink = mainPortraitPhotos(profilePhotoInformation).firstOrNull()?.photoUrl,
        )

        view(ChoosePhotoState.Pictures(photos))
    }

    /**
     * The failure is logged and only the error state reaches the view, with no partial list.
     */
    override fun onError(e: Throwable) {
        Logger.tag("ChoosePhoto").error(e, "Choose Photo Loading List Error")
        view(ChoosePhotoState.ErrorState)
    }

    /**
     * Slot order is approved main portraits, approved non-main portraits, approved albums,
     * unapproved main portraits, unapproved non-main portraits, then unapproved albums; only
     * PORTRAIT and ALBUM photos appear.
     */
    private fun collectPhotos(result: ProfilePhotoInformation): List<ChoosePhotoViewData> =
        emptyList<ChoosePhotoViewData>()
            .asSequence()
            .plus(mainPortraitPhotos(result))
            .plus(secondaryPortraitPhotos(result))
            .plus(publicAlbumPhotos(result))
            .plus(pendingMainPhotos(result))
            .plus(rejectedPortraitPhotos(result))
            .plus(privateAlbumPhotos(result))
            .toList()


    /**
     * Placeholders are blank slots with an empty URL and id, drawn with the placeholder drawable.
     */
    private fun createPlaceholders(currentSize: Int): List<ChoosePhotoViewData> {
        val placeholders = mutableListOf<ChoosePhotoViewData>()

        // number of empty slots appended after the photos
        val fill = when {
            // Below four slots the grid is padded up to four (0 gives 4, 2 gives 2), except 3,
            // which falls through and gets 3 (total 6). From four up, an even size such as 6 gets
            // 2 and an odd size such as 5 gets 3.
            currentSize < FILL_TARGET && currentSize != TRIPLE_SIZE -> FILL_TARGET - currentSize
            currentSize % PAIR_SIZE == 0 -> PAIR_SIZE
            else -> TRIPLE_SIZE
        }

        // At 25 or more slots no placeholders are added, whatever fill came to.
        if (currentSize < MAX_PLACEHOLDER_COUNT) {
            repeat(fill) {
                placeholders.add(
                    ChoosePhotoViewData(
                        photoUrl = "",
                        resourceId = R.drawable.photo_placeholder,
                        isMainPicture = false,
                        isSettableAsMain = false,
                        isInModeration = false,
                        pictureId = "",
                        isJalviNix = false,
                    )
                )
            }
        }
        return placeholders
    }

    /**
     * This returns exactly one placeholder when no photo is a portrait, an empty photo list
     * included. Otherwise the list is empty.
     */
    private fun buildPortraitFallback(result: ProfilePhotoInformation): List<ChoosePhotoViewData> =
        if (result.photos.all { it.type != PhotoType.PORTRAIT }) {
            listOf(
                ChoosePhotoViewData(
                    photoUrl = "",
                    resourceId = R.drawable.photo_placeholder,
                    isMainPicture = false,
                    isSettableAsMain = false,
                    isInModeration = false,
                    pictureId = "",
                    isJalviNix = false,
                )
            )
        } else emptyList()


    private fun publicAlbumPhotos(result: ProfilePhotoInformation): List<ChoosePhotoViewData> =
        result.photos
            .filter { it.type == PhotoType.ALBUM && it.isApproved }
            .map { it.toPhotoViewData(result.isJalviNix) }

    private fun privateAlbumPhotos(result: ProfilePhotoInformation): List<ChoosePhotoViewData> =
        result.photos
            .filter { it.type == PhotoType.ALBUM && !it.isApproved }
            .map { it.toPhotoViewData(result.isJalviNix) }

    private fun mainPortraitPhotos(result: ProfilePhotoInformation): List<ChoosePhotoViewData> =
        result.photos
            .filter { it.type == PhotoType.PORTRAIT && it.isApproved && it.isMain }
            .map { it.toPhotoViewData(result.isJalviNix) }

    private fun pendingMainPhotos(result: ProfilePhotoInformation): List<ChoosePhotoViewData> =
        result.photos
            .filter { it.type == PhotoType.PORTRAIT && !it.isApproved && it.isMain }
            .map { it.toPhotoViewData(result.isJalviNix) }

    private fun secondaryPortraitPhotos(result: ProfilePhotoInformation): List<ChoosePhotoViewData> =
        result.photos
            .filter { it.type == PhotoType.PORTRAIT && it.isApproved && !it.isMain }
            .map { it.toPhotoViewData(result.isJalviNix) }

    private fun rejectedPortraitPhotos(result: ProfilePhotoInformation): List<ChoosePhotoViewData> =
        result.photos
            .filter { it.type == PhotoType.PORTRAIT && !it.isApproved && !it.isMain }
            .map { it.toPhotoViewData(result.isJalviNix) }

    /**
     * A photo is main only when it is approved and main. It can be set as main only when it is an
     * approved non-main portrait. Every unapproved photo is in moderation. The flag passed in is
     * copied to each slot.
     */
    private fun ProfilePhoto.toPhotoViewData(isMandatorySetting: Boolean) = ChoosePhotoViewData(
        photoUrl = photoUrl,
        resourceId = NO_RESOURCE,
        isMainPicture = isApproved && isMain,
        isSettableAsMain = type == PhotoType.PORTRAIT && isApproved && !isMain,
        isInModeration = !isApproved,
        pictureId = pictureId,
        isJalviNix = isMandatorySetting
    )

    companion object {
        const val FILL_TARGET = 4
        const val MAX_PLACEHOLDER_COUNT = 25
        const val NO_RESOURCE = -1
        const val PAIR_SIZE = 2
        const val TRIPLE_SIZE = 3
        const val ONE_SLOT = 1
    }
}
