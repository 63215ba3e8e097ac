package criteria.presentation

import app.contactfilter2.CriteriaItemViewData
import app.criteria.Criterion
import app.referential2.ReferentialItem
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Search criteria: how a member's saved criteria show in the edit dialogs, through the
 * presenter the criteria loader reports to.
 */
class CriteriaFormattersTest {

    private val noIcon = object : app.reflist.AttributeIdLookup {
        override fun lookupId(key: String): Int? = null
    }

    private fun show(formatter: CriteriaFormatter, selected: List<Criterion>, item: ReferentialItem): CriteriaState.Success {
        var state: CriteriaState = CriteriaState.Initial
        CriteriaPresenter(formatter) { state = it }.showCriteria(selected, item)
        return state as CriteriaState.Success
    }

    private val eyes = ReferentialItem("eyes", "Eyes", mapOf(0 to "No preference", 1 to "Blue", 2 to "Green"))

    @Test
    fun `single choice keeps the first selected id, which can't be tapped again, and shows the reference entry apart`() {
        val state = show(SingleCriteriaFormatterImpl(0, noIcon), listOf(Criterion.Range(1, 2), Criterion.Id(2), Criterion.Id(1)), eyes)

        assertEquals(
            listOf(CriteriaItemViewData(1, "blue", selected = false, clickable = true), CriteriaItemViewData(2, "green", selected = true, clickable = false)),
            state.criteriaItems
        )
        assertEquals("no preference", state.defaultItemName)
        assertEquals("Eyes", state.title)
    }

    @Test
    fun `multi choice selects every id given, all items stay tappable`() {
        val state = show(MultiCriteriaFormatter(0, noIcon), listOf(Criterion.Id(1), Criterion.Id(2)), eyes)

        assertEquals(listOf(true, true), state.criteriaItems.map { it.selected })
        assertEquals(listOf("Blue", "Green"), state.criteriaItems.map { it.text })
        assertEquals("No preference", state.defaultItemName)
    }

    @Test
    fun `a range outside the offered values falls back to the whole range, non-positive keys are dropped`() {
        val heights = ReferentialItem("height", "Height", mapOf(-1 to "?", 0 to "any", 150 to "150", 160 to "160", 170 to "170"))
        val formatter = DoubleRangeCriteriaFormatter(iconMapper = noIcon)

        val fallback = show(formatter, listOf(Criterion.Range(160, 200)), heights)
        assertEquals(listOf(150, 160, 170), fallback.criteriaItems.map { it.id })
        assertEquals(listOf(150, 170), fallback.criteriaItems.filter { it.selected }.map { it.id })

        val saved = show(formatter, listOf(Criterion.Range(150, 160)), heights)
        assertEquals(listOf(150, 160), saved.criteriaItems.filter { it.selected }.map { it.id })
    }
}
