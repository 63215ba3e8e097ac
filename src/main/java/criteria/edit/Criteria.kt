/*
 * Models three kinds of picker criteria (single, multi and range) that share a title, button text
 * and an Int-to-label referential. Each one turns its own selection state into clickable item view
 * data, and Parcelize makes each one parcelable.
 */
package criteria.edit

import android.os.Parcelable
import app.contactfilter2.CriteriaItemViewData
import kotlinx.parcelize.Parcelize

sealed class Criteria : Parcelable {
    abstract val referential: Map<Int, String>
    abstract val title: String
    abstract val button: String

    /**
     * Only the item whose key equals id is selected, so an id that is absent from the referential
     * selects nothing.
     */
    @Parcelize
    data class Simple(
        override val title: String,
        override val referential: Map<Int, String>,
        override val button: String,
        val id: Int
    ) : Criteria() {

        // entries keyed -1 are left out of the items
        override fun toItems(): List<CriteriaItemViewData> = referential
            .filterKeys { key -> key != -1 }
            .map { referentialItem ->
                CriteriaItemViewData(
                    id = referentialItem.key,
                    text = referentialItem.value,
                    selected = this@Simple.id == referentialItem.key,
                    clickable = true
                )
            }
    }

    /**
     * Any key found in ids is selected; duplicates in ids change nothing.
     */
    @Parcelize
    data class Multi(
        override val title: String,
        override val referential: Map<Int, String>,
        override val button: String,
        val ids: List<Int> = listOf()
    ) : Criteria() {

        // entries keyed -1 are left out of the items
        override fun toItems(): List<CriteriaItemViewData> = referential
            .filterKeys { key -> key != -1 }
            .map { referentialItem ->
                CriteriaItemViewData(
                    id = referentialItem.key,
                    text = referentialItem.value,
                    selected = ids.contains(referentialItem.key),
                    clickable = true
                )
            }
    }

    @Parcelize
    data class DoubleRange(
        override val title: String,
        override val referential: Map<Int, String>,
        override val button: String,
        val minId: Int?,
        val maxId: Int?
    ) : Criteria() {
        /**
         * Only the two bound keys are selected, not the keys between them.
         */
        override fun toItems(): List<CriteriaItemViewData> {
            // entries keyed -1 are left out of the items
            val rangedReferential = referential
                .filterKeys { key ->
                    key != -1
                }

            // A null bound falls back to the first or last remaining key in map order. With keys
            // -1,1,2,3, minId null and maxId 2, keys 1 and 2 are selected. If no key remains,
            // first() throws.
            val min = minId ?: rangedReferential.keys.first()
            val max = maxId ?: rangedReferential.keys.last()

            return rangedReferential
                .map { item ->
                    CriteriaItemViewData(
                        id = item.key,
                        text = item.value,
                        selected = item.key == min || item.key == max,
                        clickable = true
                    )
                }
        }
    }

    /**
     * Each variant builds its items in the referential map's iteration order.
     */
    abstract fun toItems(): List<CriteriaItemViewData>
}
