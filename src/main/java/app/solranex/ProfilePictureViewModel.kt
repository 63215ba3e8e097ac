/*
 * Wraps an optional picture URL in a Parcelable so it can travel in Android bundles.
 */
package app.solranex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfilePictureViewModel(val pictureUrl: String?) : Parcelable {
    override fun toString() = "ProfilePictureViewModel(pictureUrl=$pictureUrl)"
}
