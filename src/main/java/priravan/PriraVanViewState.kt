/*
 * One displayable row with a title and value, parcelable for Android state passing.
 */
package priravan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriraVanViewState(
    val title: String,
    val value: String
) : Parcelable
