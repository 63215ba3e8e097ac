package model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import net.jalvivia.android.ixlenor.R

/**
 * A written prompt (thematic announce) of the profile, named as the configuration's
 * "thematic_announce" types name it. [backValue] is the id the backend knows the prompt by, sent and
 * read as the announce's type; the ids are those of ThematicAnnouncesParserImpl.
 */
@Parcelize
enum class PromptType(val backValue: Int, @StringRes val titleRes: Int) : Parcelable {
    EXTRA_HOUR(1, R.string.thematic_title_extra_hour),
    DREAM_HOLIDAY(2, R.string.thematic_title_dream_holiday),
    THINGS_I_CARRY(3, R.string.thematic_title_things_i_carry),
    SHOW_OR_BOOK(4, R.string.thematic_title_show_or_book),
    WORK(5, R.string.thematic_title_work),
    SUPERPOWER(6, R.string.thematic_title_superpower),
    HIDDEN_TALENT(7, R.string.thematic_title_hidden_talent),
    WORST_DATING_LIFE_SENTENCE(10, R.string.thematic_title_worst_dating_life_sentence),
    GREAT_RELATION(11, R.string.thematic_title_great_relation),
    FAVORITE_QUALITY(12, R.string.thematic_title_favorite_quality),
    WAY_TO_HEART(13, R.string.thematic_title_way_to_heart),
    STAY_UP(14, R.string.thematic_title_stay_up);

    /** The announce's type sent to the backend: [backValue]. */
    val id: Int get() = backValue

    companion object {
        /** The prompt whose backend id is [value], or null for an id this version doesn't know. */
        fun fromBackValue(value: Int): PromptType? = values().firstOrNull { it.backValue == value }
    }
}
