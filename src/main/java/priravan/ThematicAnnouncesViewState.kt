/*
 * The parcelable list of rows that the formatter produces, kept in sorted order.
 */
package priravan

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThematicAnnouncesViewState(
    val thematicAnnounces: List<PriraVanViewState>
) : Parcelable
