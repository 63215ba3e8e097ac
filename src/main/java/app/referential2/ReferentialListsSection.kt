/*
 * Pairs a me item and an other item, both default-constructed, in a mutable Parcelable class.
 */
package app.referential2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferentialListsSection(
    var me: ReferentialListsItem = ReferentialListsItem(),
    var other: ReferentialListsItem = ReferentialListsItem()
) : Parcelable
