/*
 * Registers the audio_prompts override: six prompt type ids, plus a minimum duration of 3 and a
 * maximum of 30.
 */
package app.profile.capture

import remoteconfig.RemoteConfigOverrides

fun RemoteConfigOverrides.registerAudioPrompts() {
    setOverrides("audio_prompts", mapOf(
        "types" to setOf(
            "weekend",
            "me_in_a_few_words",
            "my_hidden_talent",
            "quote",
            "message_me",
            "love_after_50"
        ),
        "min_duration" to 3,
        "max_duration" to 30
    ))
}
