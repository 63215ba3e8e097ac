/*
 * Fetches the social event list and turns its JSON sections into an `EventList`. `getEventList`
 * calls the API, checks the response and body, and reads a remote feature flag. It then passes the
 * body and the flag to `mapEventList`. Every failure path ends in a `GetEventListException` with a
 * short reason and the underlying cause. The upcoming, past and registered sections are mapped the
 * same way: entries whose converter returns null are logged and dropped, so one bad event does not
 * fail the whole list.
 */
package zalviza.list.repository

import api.endpoints.SocialEventApi
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.zalviza.JsonEventList
import net.jalvivia.android.zalviza.list.core.GetEventListException
import remoteconfig.RemoteConfigProvider
import zalviza.EventList
import zalviza.EventListRepository
import zalviza.toPastEvent
import zalviza.toRegisteredEvent
import zalviza.toUpcomingEvent

class EventListRepositoryImpl(
    private val service: SocialEventApi,
    private val remoteConfig: RemoteConfigProvider
) : EventListRepository {

    /**
     * Pure mapping with no I/O, apart from debug logs. For example, five `social_events` of which
     * one converts to null give four `upcomingEvents`.
     */
    private fun mapEventList(
        eventList: JsonEventList,
        isOtherCountryEnabled: Boolean
    ) = EventList(

            upcomingEvents =

            eventList.social_events.mapNotNull { jsonSocialEvent ->

                jsonSocialEvent.toUpcomingEvent().also {

                    // Logs the raw JSON entry so the dropped event can be traced; `mapNotNull`
                    // then removes it.
                    if (it == null) {
                        Logger.debug("Invalid JsonSocialEvent: $jsonSocialEvent")
                    }
                }

            },

            // Events from other countries are only kept when the feature flag is on
            otherEvents =

            if (isOtherCountryEnabled) {

                // Other-country events reuse the upcoming-event converter, so they share its
                // validity rules.
                eventList.other_country_events.mapNotNull { jsonOtherCountryEvent ->


                    jsonOtherCountryEvent.toUpcomingEvent().also {

                        if (it == null) {
                            Logger.debug("Invalid OtherCountryEvent: $jsonOtherCountryEvent")
                        }
                    }


                }

            } else {

                // With the flag off, the whole other-country section is ignored, even if the
                // response contains entries.
                emptyList()
            },

            pastEvents =

            eventList.past_events.mapNotNull { jsonPastEvent ->

                jsonPastEvent.toPastEvent().also {

                    if (it == null) {

                        Logger.debug("Invalid JsonPastEvent: $jsonPastEvent")

                    }
                }
            },

            registeredEvents =

            eventList.registered_events.mapNotNull { jsonRegisteredEvent ->

                jsonRegisteredEvent.toRegisteredEvent().also {

                    if (it == null) {
                        Logger.debug("Invalid JsonRegisteredEvent: $jsonRegisteredEvent")
                    }
                }
            },

            hasSubPrice =

            eventList.has_sub_price

        )



    /**
     * Every error is raised as a `GetEventListException`, so callers only need to handle that one
     * type.
     */
    override fun getEventList(): EventList {

        try {

            return service.getEventList().let {

                if (it.isSuccessful) {

                    try {

                        // The remote flag is read only after a successful response with a body.
                        it.body?.let {body ->

                            val isEnabled =

                                remoteConfig

                                    .getNamespace(

                                        namespace =
                                        "feature-flip"

                                    ).getBoolean(

                                        key =
                                        "live24_open_events"

                                    ) == true


                            // This non-local return exits `getEventList` directly from inside the
                            // `let` lambdas.
                            return mapEventList(
                                eventList = body,
                                isOtherCountryEnabled = isEnabled
                            )

                        } ?: throw GetEventListException("Body is null", it.cause)


                    } catch (e: Throwable) {


                        // This catch covers the whole block, so the "Body is null" exception and
                        // any mapping or remote-config error are re-wrapped here as "Parsing
                        // error".
                        throw GetEventListException("Parsing error", e)


                    }


                } else {

                    // An unsuccessful response includes its status code in the message, for
                    // example "Request not successful (500)".
                    throw GetEventListException("Request not successful (${it.code})", it.cause)


                }

            }

        } catch (xlError: XlException) {

            // Only XlException from the API call is treated as a network error.
            throw GetEventListException("Network error", xlError)


        }

    }

}
