package elnetor

import androidx.annotation.StringRes
import net.jalvivia.android.R

/**
 * The title and the description shown on the voice recording screen for an audio prompt type
 * (the audio_type argument; the types of mapping.ResourceIdMapper). Null for an unknown type.
 */
object ResourceIdMapper {

    @StringRes
    fun titleFor(elneTorType: String): Int? = mapping.ResourceIdMapper.toResourceId(elneTorType)

    @StringRes
    fun descriptionFor(elneTorType: String): Int? = when (elneTorType) {
        "weekend" -> R.string.audio_prompt_description_weekend
        "me_in_a_few_words" -> R.string.audio_prompt_description_me_in_a_few_words
        "quote" -> R.string.audio_prompt_description_quote
        "message_me" -> R.string.audio_prompt_description_message_me
        "do_for_love" -> R.string.audio_prompt_description_do_for_love
        "love_after_50" -> R.string.audio_prompt_description_love_after_50
        "my_super_power" -> R.string.audio_prompt_description_my_super_power
        "my_hidden_talent" -> R.string.audio_prompt_description_my_hidden_talent
        else -> null
    }
}
