package profile.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One chosen value of a profile field: its referential id and, when known, its label.
 */
@Parcelize
data class ProfileItemValue(
    val id: Int,
    val text: String? = null
) : Parcelable
