/*
 * Groups a profile section and a search section, each default-constructed, into one mutable
 * Parcelable holder.
 */
package app.referential2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferentialLists(
    var profile: ReferentialListsSection = ReferentialListsSection(),
    var search: ReferentialListsSection = ReferentialListsSection()
) : Parcelable
