/*
 * Carries account fields ready for display; Parcelize generates the Parcelable code, so instances
 * can be written into Android Bundles or Parcels.
 */
package settings.account3

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingsAccountViewData(
    val aboId: String,
    val nickname: String,
    val mail: String,
    val emailValid: Boolean,
    val mainPictureUrl: String?,
    val picturePlaceholder: Int,
    val city: String,
    val gender: String,
    val password: String,
    val isGenderEditable: Boolean,
) : Parcelable
