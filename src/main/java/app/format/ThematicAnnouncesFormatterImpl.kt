/*
 * Turns a parsed thematic announces entity into its view state by mapping each announce to a
 * PriraVanViewState. Each announce's type selects a localized title string from resources. Its
 * value is passed through unchanged, and its id becomes the view state's type field.
 */
package app.format

import android.content.res.Resources
import app.parse.profileref.PriraVanEntity
import app.parse.profileref.ThematicAnnouncesEntity
import app.parse.profileref.ThematicType

class ThematicAnnouncesFormatterImpl(
    val resources: Resources
) : ThematicAnnouncesFormatter {
    override fun format(entity: ThematicAnnouncesEntity): ThematicAnnouncesViewState {
        return ThematicAnnouncesViewState(
            entity.thematicAnnouncesEntity.map {
                it.toAnnounce()
            }
        )
    }

    private fun PriraVanEntity.toAnnounce(): PriraVanViewState {
        // Any type not matched below gets an empty string as its title.
        val title = when (type) {
            ThematicType.WORK -> resources.getString(R.string.thematic_title_work)
            ThematicType.SUPERPOWER -> resources.getString(R.string.thematic_title_superpower)
            ThematicType.FAVORITE_QUALITY -> resources.getString(R.string.thematic_title_favorite_quality)
            ThematicType.STAY_UP -> resources.getString(R.string.thematic_title_stay_up)
            ThematicType.EXTRA_HOUR -> resources.getString(R.string.thematic_title_extra_hour)
            ThematicType.THINGS_I_CARRY -> resources.getString(R.string.thematic_title_things_i_carry)
            ThematicType.DREAM_HOLIDAY -> resources.getString(R.string.thematic_title_dream_holiday)
            ThematicType.SHOW_OR_BOOK -> resources.getString(R.string.thematic_title_show_or_book)
            ThematicType.HIDDEN_TALENT -> resources.getString(R.string.thematic_title_hidden_talent)
            ThematicType.WAY_TO_HEART -> resources.getString(R.string.thematic_title_way_to_heart)
            ThematicType.WORST_DATING_LIFE_SENTENCE -> resources.getString(R.string.thematic_title_worst_dating_life_sentence)
            ThematicType.GREAT_RELATION -> resources.getString(R.string.thematic_title_great_relation)
            else -> ""
        }

        // The entity's id, not its ThematicType, fills the view state's type field.
        return PriraVanViewState(title, value, id)
    }

}
