package app.prompts

import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider

/**
 * Audio prompts configuration.
 */
fun RemoteConfigProvider.getAudioPrompts(): NamedRemoteConfig = getNamespace(
    namespace = PromptSettingKeys.AUDIO_PROMPTS
)

/**
 * Maximum duration for audio prompts.
 */
fun NamedRemoteConfig.getMaxDuration(): Int? = getInt(
    key = PromptSettingKeys.MAX_DURATION
)

/**
 * Minimum duration for audio prompts.
 */
fun NamedRemoteConfig.getMinDuration(): Int? = getInt(
    key = PromptSettingKeys.MIN_DURATION
)

/**
 * Audio prompt types.
 */
fun NamedRemoteConfig.getTypes(): Set<String>? = getStringSet(
    key = PromptSettingKeys.TYPES
)
