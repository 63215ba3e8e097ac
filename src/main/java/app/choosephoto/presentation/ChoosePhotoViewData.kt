/*
 * Describes one grid slot, either a photo with its URL and moderation flags or a placeholder drawn
 * from resourceId.
 */
package app.choosephoto.presentation

data class ChoosePhotoViewData(
    internal val photoUrl: String,
    internal val resourceId: Int,
    internal val isMainPicture: Boolean,
    internal val isSettableAsMain: Boolean,
    internal val isInModeration: Boolean,
    internal val pictureId: String,
    internal val isJalviNix: Boolean,
)
