/*
 * Turns a SimilaritiesEntity into a parcelable SimilaritiesViewState using Android resources.
 * format maps each similarity twice: once into a SimilarityViewState whose answers are joined with
 * commas, and once into an H2L entry that keeps the answer texts as a list. It then counts the
 * first list for the pluralised title and picks a placeholder drawable from each member's gender.
 */
package app.similarities

import android.content.res.Resources
import app.reflist.ReferentialAnswer
import app.similarities.res.R
import similarities.SimilaritiesEntity
import java.util.Locale

class SimilaritiesFormatterImpl(val resources: Resources) : SimilaritiesFormatter {

    private fun formatSimilaritiesCount(similaritiesCount: Int): String {
        // getQuantityString only chooses the plural form for the current locale, so the count
        // still has to be filled in; for example, 3 selects the "other" form, which is then
        // formatted with 3.
        val text = resources.getQuantityString(R.plurals.similarities_count, similaritiesCount)
        return String.format(Locale.getDefault(), text, similaritiesCount)
    }

    private fun pickLabelRes(isMale: Boolean): Int = if (isMale) R.drawable.placeholder_male else R.drawable.placeholder_female

    override fun format(entity: SimilaritiesEntity): SimilaritiesViewState = kotlin.run {
        // This is a local extension so it can reach resources; a range answer with min 25 and max
        // 30 fills both numbers into the textId string.
        fun ReferentialAnswer.getText(): String {
            // Range answers format textId with min and max; other answers use their own text; both
            // get their first letter in title case.
            return if (isRange) {
                resources.getString(textId, min, max).replaceFirstChar { it.titlecase() }
            } else {
                text.replaceFirstChar { it.titlecase() }
            }
        }

        // A null similarities list gives two empty lists and a title formatted for zero.
        val memberSimilarities = entity.similarities.orEmpty().map {
            SimilarityViewState(
                title = it.title,
                value = it.answers.joinToString(", ") { answer -> answer.getText() }
            )
        }

        val memberSimilaritiesH2l = entity.similarities.orEmpty().map {
            SimilarityH2LViewData(
                title = it.title,
                values = it.answers.map { answer -> answer.getText() }
            )
        }

        return@run SimilaritiesViewState(
            memberMePictureUrl = entity.memberMeMainPicture,
            memberMePlaceholder = pickLabelRes(entity.memberMeIsMale),
            memberPictureUrl = entity.memberMainPicture,
            memberPlaceholder = pickLabelRes(entity.memberIsMale),
            memberSimilarities = memberSimilarities,
            memberSimilaritiesH2l = memberSimilaritiesH2l,
            similaritiesTitle = formatSimilaritiesCount(memberSimilarities.size),
            similaritiesOpen = resources.getString(R.string.similarities_close),
            similaritiesClose = resources.getString(R.string.similarities_learn_more)
        )
    }
}
