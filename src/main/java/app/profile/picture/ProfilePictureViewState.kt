/*
 * Parcelable pairing of a picture id with its possibly absent image URL.
 */
package app.profile.picture

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfilePictureViewState(
    val id : String ,
    val pictureUrl : String? ,
) : Parcelable
