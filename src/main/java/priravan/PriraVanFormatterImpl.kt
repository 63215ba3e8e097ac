/*
 * Builds a ThematicAnnouncesViewState from a ThematicAnnouncesEntity. It sorts the items by type,
 * looks up a localized title for each type through the injected Resources, and drops any item
 * whose type has no title. ORDER controls ranking and the when in textFor controls which types are
 * shown. These are separate lists, so a type can be shown without being ranked.
 */
package priravan

import android.content.res.Resources
import app.thematic2.PriraVanEntity
import app.thematic2.ThematicAnnouncesEntity
import thematicres.R

class PriraVanFormatterImpl(
    val resources: Resources
) : PriraVanFormatter {
    /**
     * Sorting runs before filtering, and sortedBy is stable, so items with equal priority keep
     * their input order. For example, types 3, 1, 10, 8 get priorities 4, 0, -1, -1 and sort to
     * 10, 8, 1, 3. Type 8 is then dropped for lacking a title, giving 10, 1, 3.
     */
    override fun format(entity: ThematicAnnouncesEntity) =
        ThematicAnnouncesViewState(
            entity.thematicAnnouncesEntity
                .sortedBy { priorityOf(it) }
                .mapNotNull { priraVan ->
                    val title = textFor(priraVan.type)

                    title?.let {
                        PriraVanViewState(
                            title = it,
                            value = priraVan.value,
                        )
                    }
                }
        )

    /**
     * Returns null for any unlisted type, which mapNotNull in format uses to drop that item.
     * Titles are fetched again for every item on every format call.
     */
    private fun textFor(priraVanType: Int) = when (priraVanType) {
        TYPE_1 -> resources.getString(R.string.CarouselItem_Title_Fuel)
        TYPE_2 -> resources.getString(R.string.CarouselItem_Title_Mileage)
        TYPE_3 -> resources.getString(R.string.CarouselItem_Title_Crash)
        TYPE_4 -> resources.getString(R.string.CarouselItem_Title_Traffic)
        TYPE_5 -> resources.getString(R.string.CarouselItem_Title_Collision)
        TYPE_6 -> resources.getString(R.string.CarouselItem_Title_RangingX)
        TYPE_7 -> resources.getString(R.string.CarouselItem_Title_StopStart)
        TYPE_10 -> resources.getString(R.string.CarouselItem_Title_RegenX1)
        TYPE_11 -> resources.getString(R.string.CarouselItem_Title_RegenX2)
        TYPE_12 -> resources.getString(R.string.CarouselItem_Title_SuddenX1)
        TYPE_13 -> resources.getString(R.string.CarouselItem_Title_RegenX3)
        TYPE_14 -> resources.getString(R.string.CarouselItem_Title_RegenX4)
        else -> null
    }

    // Types missing from ORDER get -1 and therefore sort first.
    private fun priorityOf(priraVan: PriraVanEntity) = ORDER.indexOf(priraVan.type)

    private companion object {
        private const val TYPE_1 = 1
        private const val TYPE_2 = 2
        private const val TYPE_3 = 3
        private const val TYPE_4 = 4
        private const val TYPE_5 = 5
        private const val TYPE_6 = 6
        private const val TYPE_7 = 7
        private const val TYPE_10 = 10
        private const val TYPE_11 = 11
        private const val TYPE_12 = 12
        private const val TYPE_13 = 13
        private const val TYPE_14 = 14
        // Ranks types by their position in this list; types 10 to 14 have titles but no entry
        // here.
        private val ORDER = listOf(
            TYPE_1,
            TYPE_2,
            TYPE_6,
            TYPE_7,
            TYPE_3,
            TYPE_4,
            TYPE_5,
        )
    }
}
