/*
 * Turns a profile entity's referential items into display strings grouped into view sections.
 * Every answer passes through formatAnswer, so range templates and first-letter title-casing apply
 * to every section. format builds the search section from the search list and every other section
 * from the profile list.
 */
package profile.reflist

import android.content.res.Resources
import app.reflist.ReferentialAnswer
import app.reflist.ReferentialItem
import profile.reflist.entity.ProfileRefListEntity
import java.util.Locale
import profile.resources.R

class ProfileRefListFormatterImpl(
  val resources: Resources
) : ProfileRefListFormatter {
  private fun String.capitalize(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

  private fun formatAnswer(answer: ReferentialAnswer): String {
    // Range answers fill the textId string resource with min and max; other answers use their text
    // as is.
    val display = if (answer.isRange) {
      resources.getString(answer.textId, answer.min, answer.max)
    }
    else {
      answer.text
    }
    return display.capitalize()
  }

  private fun formatAnswers(item: ReferentialItem): List<String> =
    item.answers.map {
      formatAnswer(it)
    }

  /**
   * A null list gives no items; each item's answers are joined with commas, e.g. "cats" and "dogs"
   * become "Cats, Dogs".
   */
  private fun List<ReferentialItem>?.mapProfileItems(): List<ProfileReferentialItemViewData> =
    (this ?: emptyList()).map { item ->
      ProfileReferentialItemViewData(
        title = item.title,
        value = item.answers
          .joinToString(", ", transform = ::formatAnswer)
      )
    }

  private fun List<ReferentialItem>?.filterByKeys(keys: List<String>) =
    (this ?: emptyList())
      .asSequence()
      .filter {
        // The output keeps the input order, not the order of keys; a null list gives an empty
        // result.
        it.context in keys
      }
      .map {
        ProfileReferentialItemH2LViewData(
          title = it.title,
          values = formatAnswers(it)
        )
      }
      .toList()

  private fun List<ReferentialItem>?.buildAboutSections(): List<ProfileReferentialItemH2LViewData> {
    val identity = (this ?: emptyList())
      .asSequence()
      .filter {
        // The answers of all identity items merge into one section under a resource title, and
        // that section is omitted when no answers remain.
        it.context in identityKeys
      }
      .flatMap(::formatAnswers)
      .toList()
      .takeIf {
        it.isNotEmpty()
      }
      ?.let {
        ProfileReferentialItemH2LViewData(
          title = resources.getString(R.string.profile_section_iam_subtitle),
          values = it
        )
      }

    // Only the first job item counts, and it is kept even when it has no answers.
    val job = this
      ?.firstOrNull {
        it.context == "job"
      }
      ?.let {
        ProfileReferentialItemH2LViewData(
          title = it.title,
          values = formatAnswers(it)
        )
      }

    // Null sections are dropped, leaving zero to two entries, with identity first.
    return listOfNotNull(
      identity,
      job
    )
  }

  override fun format(entity: ProfileRefListEntity): ProfileRefListViewState =
    ProfileRefListViewState(
      profile = entity.profile.mapProfileItems(),
      search = entity.search.mapProfileItems(),
      about = entity.profile.buildAboutSections(),
      daily = entity.profile.filterByKeys(lifestyleKeys),
      myInterests = entity.profile.filterByKeys(interestKeys)
    )

  companion object {
    private val lifestyleKeys =
      listOf("live_with", "food_habit", "language", "pet", "marriage")
    private val interestKeys =
      listOf("dream", "hobbies", "leisure", "sports", "music", "movie")
    private val identityKeys =
      listOf("astrological_sign", "nationality", "religion", "ethnicity", "gender_identity")
  }
}
