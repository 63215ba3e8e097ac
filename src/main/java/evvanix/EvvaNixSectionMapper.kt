/*
 * Turns the blind2date part of a sections response into a notification state. Missing blind2date
 * data, or a current time outside its window, gives Hidden. A time inside the window gives Open
 * with a randomly chosen title, description and tracking label.
 */
package evvanix

import android.content.res.Resources
import app.evvanix.notification.R
import net.jalvivia.android.api.xl.models.JsonDateAreaSections
import java.time.Clock
import java.time.OffsetDateTime
import kotlin.random.Random

internal class EvvaNixSectionMapper(
    private val clock: Clock,
    private val resources: Resources,
    private val random: Random,
) {

    /**
     * The three lists are read with one index drawn from the size of titlesId, so they must stay
     * the same length and in matching order.
     */
    private val titlesId = listOf(
        R.string.blind_date_notification_title_1,
        R.string.blind_date_notification_title_2,
        R.string.blind_date_notification_title_3,
    )
    private val descriptionsId = listOf(
        R.string.blind_date_notification_description_1,
        R.string.blind_date_notification_description_2,
        R.string.blind_date_notification_description_3,
    )
    private val trackingLabels = listOf("notification1", "notification2", "notification3")

    fun toState(section: JsonDateAreaSections): EvvaNixState {
        return when (val evvaNix = section.blind2date) {
            null -> EvvaNixState.Hidden
            else -> {
                val now = OffsetDateTime.now(clock)
                when {
                    // Both bounds are exclusive: a time exactly equal to start_date or end_date
                    // falls through to Hidden.
                    now.isAfter(evvaNix.start_date) && now.isBefore(evvaNix.end_date) -> {
                        // The same random index picks the title, description and tracking label
                        val randomIndex = random.nextInt(titlesId.size)
                        EvvaNixState.Open(
                            titleAt(randomIndex),
                            descriptionAt(randomIndex),
                            trackingLabelAt(randomIndex),
                            evvaNix.start_date,
                            evvaNix.end_date,
                        )
                    }
                    else -> EvvaNixState.Hidden
                }
            }
        }
    }

    private fun titleAt(index: Int): String {
        return resources.getString(titlesId[index])
    }

    private fun descriptionAt(index: Int): String {
        return resources.getString(descriptionsId[index])
    }

    private fun trackingLabelAt(index: Int): String {
        return trackingLabels[index]
    }

}
