/*
 * Parcelable data for one opt-in row: id, checked flag, title resource and an optional icon
 * resource that defaults to null.
 */
package optin3

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptinViewData(val id: String, val checked: Boolean, @StringRes val titleRes : Int, @DrawableRes val iconRes: Int?=null) : Parcelable
