/*
 * Converts a JSON past event into a PastEvent and returns null when the event is not online yet
 * has no city.
 */
package zalviza

import net.jalvivia.android.api.xl.models.zalviza.JsonPastEvent

fun JsonPastEvent.toPastEvent(): PastEvent? {
    // Copying the properties to locals lets city be smart-cast to non-null after the check.
    val city = city
    val eventId = event_id
    val title = title
    val pictureUrl = pictureUrl
    val startDate = start_date

    // An online event gets UnknownGathering even when it has a city.
    val gathering = when (is_online) {
        true -> Gathering.UnknownGathering
        false -> if (city != null) {
            Gathering.CityGathering(city)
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
