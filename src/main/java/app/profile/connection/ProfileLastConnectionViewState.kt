/*
 * A parcelable holder for formatted last-connection text, with parcel code generated by
 * @Parcelize.
 */
package app.profile.connection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileLastConnectionViewState(val text: String) : Parcelable
