/*
 * Maps each referential item of the entity, in order, to one row of the view state. Highlighting
 * comes from the optional compatibility answers, and a present distance adds one extra row in
 * front.
 */
package gartevex

import android.content.res.Resources
import app.reflist.ReferentialItem
import gartevex.entity.CompatibilityEntity
import gartevex.entity.GarteVexEntity
import member.distance.MemberDistance

class GarteVexFormatterImpl(
    val resources: Resources
) : GarteVexFormatter {

    override fun format(
        entity: GarteVexEntity,
        compatibility: CompatibilityEntity?,
        distance: MemberDistance?
    ): GarteVexViewState =
        entity.referentialItems
            .map { referentialItem ->
                val answers = referentialItem.answers.joinToString(", ") { answer ->
                    (
                        if (answer.isRange) {
                            // Range answers fill the format string with min first, then max.
                            resources.getString(answer.textId, answer.min, answer.max)
                        } else {
                            answer.text
                        }
                    ).replaceFirstChar { it.titlecase() }
                }
                // The title joins the answers with their first character capitalised, so "cats"
                // and "dogs" become "Cats, Dogs".
                DealBreakerItem(
                    title = answers,
                    resId = referentialItem.resId,
                    isHighlighted = referentialItem.matchesAnswer(compatibility)
                )
            }
            .let {
                // The distance row always comes first and is highlighted when close is true.
                if (distance == null) it else listOf(DealBreakerItem(distance.distance, R.drawable.adp_picto_deal_breaker_unknow, distance.close)) + it
            }
            .let {
                GarteVexViewState(it)
            }

    fun ReferentialItem.matchesAnswer(compatibility: CompatibilityEntity?): Boolean {
        // When compatibility is null, the row is never highlighted.
        val selectedAnswers = compatibility?.answers ?: return false
        return selectedAnswers.any {
            // A match needs the same context and an answerId equal to the textId of one of this
            // item's answers.
            it.context == context && answers.any { referentialAnswer -> it.answerId == referentialAnswer.textId }
        }
    }

}
