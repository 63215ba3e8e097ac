package zalviza

import net.jalvivia.android.api.xl.models.zalviza.JsonPastEvent

/**
 * Returns null for an offline event with no city, so callers can drop it.
 */
fun JsonPastEvent.toPastEvent(): PastEvent? {
    // Copied into locals so that the null check on city smart-casts.
    val city = city
    val eventId = eventId
    val title = title
    val pictureUrl = pictureUrl
    val startDate = startDate

    // Online events ignore city entirely.
    val gathering = when (isOnline) {
        true -> Gathering.UnknownGathering
        false -> if (city != null) {
            Gathering.Real(city)
        } else {
            return null
        }
    }

    return PastEvent(
        eventId,
        title,
        startDate,
        pictureUrl,
        gathering
    )
}
