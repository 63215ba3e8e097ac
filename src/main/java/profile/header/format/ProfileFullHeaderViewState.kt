/*
 * Holds the ready-to-show values of a full profile header as a Parcelable data class, so the whole
 * state can be saved and restored as one object. Only the online and premium flags have defaults
 * (false).
 */
package profile.header.format

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileFullHeaderViewState(

    val nickname: String,

    val ageCity: String,

    val displayOnline: Boolean = false,
    
    val displayPremium: Boolean = false,

    val displayDescriptionIcon: Boolean,

    val displaySpotifyIcon: Boolean,

    val displayPicturesIcon: Boolean,

    val mainPictureId: String?,

    val mainPicture: String?,

    @DrawableRes
    val picturePlaceholder: Int,

    val ratingNocontentDescription: String,

    val ratingYescontentDescription: String,
    
    val isBrameDor: Boolean

) : Parcelable {

    /**
     * True when at least one of the three content icons is shown.
     */
    fun hasDisplayedIcon() = displayDescriptionIcon || displaySpotifyIcon || displayPicturesIcon

}
