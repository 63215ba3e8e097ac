/*
 * Turns a pictures entity into a view state: main pictures are dropped, the rest are ordered by
 * the ProfilePicturesUtils filters, and a placeholder drawable is picked from isMale.
 */
package app.profile.picture

import net.jalvivia.android.common.profile.full.photo.slider.R as React2R
import profile.pictures.ProfilePictureEntity
import profile.pictures.ProfilePicturesEntity

internal class ProfilePicturesFormatterImpl : ProfilePicturesFormatter {

	override fun format ( entity: ProfilePicturesEntity ) : ProfilePicturesViewState {
		// Removing main pictures here means the album filters, which ignore isMain, never return
		// one either.
		val porPhTh = entity.picturesList.filter { !it.isMain }
		val listPictures = combinePictures( porPhTh )
		val placeholder = placeholderResId( entity.isMale )
		return ProfilePicturesViewState( entity.aboId, listPictures, placeholder )
	}

	// Valid portraits, valid album photos, then the invalid portraits and album photos
	private fun combinePictures ( listProfileItem: List<ProfilePictureEntity> ): MutableList<ProfilePictureViewState> {
		// Example: valid album A, invalid portrait B and valid portrait C give C, A, B; entities
		// of any other type are left out.
		val mutableListOf = mutableListOf<ProfilePictureViewState>()
		mutableListOf.addAll( portraitPhotosEnabledUnflagged( listProfileItem ) )
		mutableListOf.addAll( albumPhotosEnabled( listProfileItem ) )
		mutableListOf.addAll( portraitPhotosDisabledUnflagged( listProfileItem ) )
		mutableListOf.addAll( albumPhotosDisabled( listProfileItem ) )
		return mutableListOf
	}

	private fun placeholderResId ( isMale: Boolean ) = when ( isMale ) {
		true -> React2R.drawable.pp_download_image_male_flat_noir
		false -> React2R.drawable.pp_download_image_female_flat_noir
	}

}
