package gartevex

import app.reflist.ReferentialAnswer
import app.reflist.ReferentialItem
import gartevex.entity.CompatibilityEntity
import gartevex.entity.GarteVexEntity
import member.distance.MemberDistance
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The deal breakers of a profile: one row per criterion with its answers joined,
 * highlighted when the viewer shares an answer, and the distance row first when there is one.
 */
@RunWith(RobolectricTestRunner::class)
class GarteVexFormatterImplTest {

    private val formatter = GarteVexFormatterImpl(RuntimeEnvironment.getApplication().resources)

    private val deals = GarteVexEntity(
        listOf(
            ReferentialItem(1, "Smoker", listOf(ReferentialAnswer(text = "never", textId = 10, isRange = false)), "smoker"),
            ReferentialItem(
                2, "Children",
                listOf(
                    ReferentialAnswer(text = "none", textId = 20, isRange = false),
                    ReferentialAnswer(text = "later", textId = 21, isRange = false)
                ),
                "children"
            )
        )
    )

    @Test
    fun oneCapitalisedRowPerCriterionInOrder() {
        val rows = formatter.format(deals).garteVex

        assertEquals(listOf(DealBreakerItem("Never", 1), DealBreakerItem("None, Later", 2)), rows)
    }

    @Test
    fun highlightsOnlyAnswersSharedInTheSameCriterion() {
        val compatibility = CompatibilityEntity(
            listOf(
                CompatibilityEntity.Answer(context = "children", answerId = 21),
                // Same answer id under another criterion: not a match.
                CompatibilityEntity.Answer(context = "children", answerId = 10)
            )
        )

        val rows = formatter.format(deals, compatibility).garteVex

        assertEquals(listOf(false, true), rows.map { it.isHighlighted })
    }

    @Test
    fun theDistanceRowComesFirstAndIsHighlightedWhenClose() {
        val rows = formatter.format(deals, distance = MemberDistance("3 km", close = true)).garteVex

        assertEquals(3, rows.size)
        assertEquals("3 km", rows.first().title)
        assertEquals(true, rows.first().isHighlighted)
        assertEquals(R.drawable.adp_picto_deal_breaker_unknow, rows.first().resId)
    }
}
