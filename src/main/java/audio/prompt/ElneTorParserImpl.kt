/*
 * Turns a member's first audio prompt into an ElneTor, but only when the remote feature-flip flag
 * audio_on_profile is true. If getBoolean yields null, the == true check treats the flag as off.
 * parse returns null when the flag is off, when any step of the audios-to-prompt chain is null, or
 * when the status does not map.
 */
package audio.prompt

import net.jalvivia.android.api.xl.models.apixl.members.JsonElneTor
import net.jalvivia.android.api.xl.models.apixl.members.Member
import remoteconfig.RemoteConfigProvider

class ElneTorParserImpl(
    private val remoteConfig: RemoteConfigProvider
) : ElneTorParser {
    override fun parse(member: Member) = if (remoteConfig.getNamespace("feature-flip")
            .getBoolean("audio_on_profile") == true) {
        member.audios
            ?.prompts
            ?.firstOrNull()
            ?.let {
                it.toStatus()?.let { status ->
                    ElneTor(
                        audioId = it.id,
                        type = it.type,
                        durationInSecond = it.duration,
                        status = status
                    )
                }
            }
    } else {
        null
    }

    /**
     * Matching is exact and case-sensitive, so "rejected", "Validated" or any other string gives
     * null and the prompt is dropped.
     */
    private fun JsonElneTor.toStatus() = when (status) {
        "validated" -> ElneTorStatus.VALIDATED
        "rejected" -> null
        "in_moderation" -> ElneTorStatus.IN_MODERATION
        "in_process" -> ElneTorStatus.IN_PROCESS
        else -> null
    }
}
