/*
 * Maps string keys to filter criteria, each an Int range or an Int id list, Parcelable through
 * Parcelize.
 */
package app.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Filter(
    var complexFilter: MutableMap<String, FilterCriterion> = mutableMapOf()
) : Parcelable {

    /**
     * Sealed, so every criterion is either a Range or Ids.
     */
    sealed class FilterCriterion : Parcelable {
        @Parcelize
        data class Range(val min: Int, val max: Int) : FilterCriterion()

        @Parcelize
        data class Ids(val list: List<Int>) : FilterCriterion()
    }

}
