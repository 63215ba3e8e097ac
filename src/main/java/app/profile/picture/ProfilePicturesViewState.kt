/*
 * Parcelable screen state holding the owner id, the ordered pictures and the placeholder drawable
 * resource id.
 */
package app.profile.picture

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfilePicturesViewState(
	val aboId : String ,
	val picturesList : List<ProfilePictureViewState> ,
	val placeholder : Int ,
) : Parcelable
