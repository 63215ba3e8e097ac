/*
 * Filters picture entities by type, validity and isMain, keeping input order, and maps each match
 * to a ProfilePictureViewState carrying only its id and URL.
 */
package app.profile.picture

import deletephoto2.PhotoType
import profile.pictures.ProfilePictureEntity

/**
 * The Flagged variants keep only main portraits, and the Unflagged ones keep only non-main
 * portraits.
 */
internal fun portraitPhotosEnabledFlagged ( listProfilePhotoItem: List<ProfilePictureEntity> ) = listProfilePhotoItem
	.filter { it.type == PhotoType.PORTRAIT && it.isValid && it.isMain }
	.map { it.toPicture() }

internal fun portraitPhotosDisabledFlagged ( listProfilePhotoItem: List<ProfilePictureEntity> ) = listProfilePhotoItem
	.filter { it.type == PhotoType.PORTRAIT && !it.isValid && it.isMain }
	.map { it.toPicture() }

internal fun portraitPhotosEnabledUnflagged ( listProfilePhotoItem: List<ProfilePictureEntity> ) = listProfilePhotoItem
	.filter { it.type == PhotoType.PORTRAIT && it.isValid && !it.isMain }
	.map { it.toPicture() }

internal fun portraitPhotosDisabledUnflagged ( listProfilePhotoItem: List<ProfilePictureEntity> ) = listProfilePhotoItem
	.filter { it.type == PhotoType.PORTRAIT && !it.isValid && !it.isMain }
	.map { it.toPicture() }

/**
 * Album filters test only type and validity, so main album pictures pass unless they were removed
 * beforehand.
 */
internal fun albumPhotosEnabled ( listProfilePhotoItem: List<ProfilePictureEntity> ) = listProfilePhotoItem
	.filter { it.type == PhotoType.ALBUM && it.isValid }
	.map { it.toPicture() }

internal fun albumPhotosDisabled ( listProfilePhotoItem: List<ProfilePictureEntity> ) = listProfilePhotoItem
	.filter { it.type == PhotoType.ALBUM && !it.isValid }
	.map { it.toPicture() }

/**
 * Other entity fields are dropped, and url becomes pictureUrl.
 */
private fun ProfilePictureEntity.toPicture () = ProfilePictureViewState(
	id = id,
	pictureUrl = url,
)
