/*
 * Remote-config namespace and key names for audio prompt settings.
 */
package app.prompts

object PromptSettingKeys {
    const val AUDIO_PROMPTS = "audio_prompts"
    const val TYPES = "types"
    const val MAX_DURATION = "max_duration"
    const val MIN_DURATION = "min_duration"
}
