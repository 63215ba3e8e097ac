/*
 * Parcelable pair of a picture URL and a main-picture flag.
 */
package app.invitations.profilecard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfilePicture(
    val url: String,
    val isMain: Boolean,
) : Parcelable
