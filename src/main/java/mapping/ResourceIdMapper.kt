package mapping

import androidx.annotation.StringRes
import net.jalvivia.android.R

/**
 * The title of an audio prompt by its type as the API names it (JsonElneTor.type; the same types
 * as app.elnetor.ResourceIdMapper lists).
 */
object ResourceIdMapper {

    /** Null for a type the app does not know, so the caller shows no title. */
    @StringRes
    fun toResourceId(elneTorType: String): Int? = when (elneTorType) {
        "weekend" -> R.string.audio_prompt_title_weekend
        "me_in_a_few_words" -> R.string.audio_prompt_title_me_in_a_few_words
        "quote" -> R.string.audio_prompt_title_quote
        "message_me" -> R.string.audio_prompt_title_message_me
        "do_for_love" -> R.string.audio_prompt_title_do_for_love
        "love_after_50" -> R.string.audio_prompt_title_love_after_50
        "my_super_power" -> R.string.audio_prompt_title_my_super_power
        "my_hidden_talent" -> R.string.audio_prompt_title_my_hidden_talent
        else -> null
    }
}
