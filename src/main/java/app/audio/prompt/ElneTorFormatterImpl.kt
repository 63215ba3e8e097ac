/*
 * Builds ElneTorViewData from an ElneTor, resolving its type key to a localized title and its
 * status to an optional status label through Android resources.
 */
package app.audio.prompt

import android.content.res.Resources
import audio.prompt.ElneTor
import audio.prompt.ElneTorStatus
import mapping.ResourceIdMapper
import net.jalvivia.android.common.profile.audio.prompt.player.ElneTorPlayerIds

class ElneTorFormatterImpl(
    val resources: Resources
) : ElneTorFormatter {

    override fun format(elneTor: ElneTor?): ElneTorViewData? {
        // A null input yields null rather than empty view data.
        return elneTor?.let {
            val promptTitle = it.type.resolveString()
            val statusString = it.status.statusText()
            ElneTorViewData(
                promptTitle,
                elneTor.audioId,
                elneTor.durationInSecond,
                it.status,
                statusString
            )
        }
    }

    /**
     * Maps the key to a resource id; a key with no id gives an empty title instead of failing.
     */
    private fun String.resolveString() =
        ResourceIdMapper.toResourceId(this)
            ?.let { resources.getString(it) }
            .orEmpty()

    private fun ElneTorStatus.statusText(): String? =
        when (this) {
            ElneTorStatus.IN_PROCESS -> resources.getString(ElneTorPlayerIds.strings.inProcessStatus)
            ElneTorStatus.IN_MODERATION -> resources.getString(ElneTorPlayerIds.strings.inModerationStatus)
            // These statuses get no label, so statusString is null for them.
            ElneTorStatus.VALIDATED,
            ElneTorStatus.REJECTED -> null
        }
}
