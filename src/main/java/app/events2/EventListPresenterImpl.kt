/*
 * Turns the event lists from an EventListView callback into display states pushed to the view
 * lambda. showEventList maps upcoming and other events to full items, registered events to compact
 * items and past events to summary items. It then picks a section variant by which of the
 * registered and past lists are empty. Price, status, attendee and colour fields come from small
 * helpers that read each event's registration state and organizer, and every price string goes
 * through one PriceFormatter. hasSubPrice is passed from the EventList into every item, so all
 * items price the same way.
 */
package app.events2

import android.content.res.Resources
import brand.BrandResources
import logging.Logger
import zalviza.EventList
import zalviza.EventListView
import zalviza.Gathering
import zalviza.Gathering.CityGathering
import zalviza.Gathering.UnknownGathering
import zalviza.PastEvent
import zalviza.RegisteredEvent
import zalviza.RegisteredEvent.RegistrationState.Canceled
import zalviza.RegisteredEvent.RegistrationState.NeedPayment
import zalviza.UpcomingEvent
import zalviza.UpcomingEvent.Organizer
import zalviza.UpcomingEvent.UpcomingRegistrationState.Closed
import zalviza.UpcomingEvent.UpcomingRegistrationState.Open
import zalviza.UpcomingEvent.UpcomingRegistrationState.Full
import java.text.NumberFormat
import java.time.format.TextStyle.SHORT
import java.util.Currency
import java.util.Locale

class EventListPresenterImpl(
    private val resources: Resources,
    private val brandResources: BrandResources,
    private val view: (EventsState) -> Unit,
) : EventListView {

    /**
     * Shared by priceText, strikePrice and actionLabel; it holds no state and builds a fresh
     * NumberFormat on each call.
     */
    private val formatter = PriceFormatter()

    override fun showLoading() {
        view(EventsState.Empty(emptyMessage()))
    }

    override fun showEventList(eventList: EventList, hasSubscription: Boolean, country: String) {
        val upcomingEvents = UpcomingSectionViewData(
            eventList.upcomingEvents.map { toFullItem(it, eventList.hasSubPrice) }
        )
        val otherEvents = OtherEventsSectionViewData(
            eventList.otherEvents.map { toFullItem(it, eventList.hasSubPrice) },
            countryTitle(country)
        )
        // The section variant is chosen by emptiness: for example, no past events and two
        // registered ones give RegisteredOnly with two compact items, while both lists empty give
        // NoEvents.
        val yourSection = when {
            eventList.pastEvents.isEmpty() && eventList.registeredEvents.isEmpty() ->
                EventsSection.NoEvents
            eventList.pastEvents.isEmpty() ->
                EventsSection.RegisteredOnly(
                    eventList.registeredEvents.map { toCompactItem(it, eventList.hasSubPrice) },
                    primaryTextRes(hasSubscription)
                )
            eventList.registeredEvents.isEmpty() ->
                EventsSection.PastOnly(
                    eventList.pastEvents.map(::toSummaryItem),
                    secondaryTextRes(hasSubscription)
                )
            else ->
                EventsSection.Both(
                    eventList.registeredEvents.map { toCompactItem(it, eventList.hasSubPrice) },
                    eventList.pastEvents.map(::toSummaryItem),
                    primaryTextRes(hasSubscription),
                    secondaryTextRes(hasSubscription)
                )
        }
        view(EventsState.Success(upcomingEvents, otherEvents, yourSection))
    }

    override fun showError(throwable: Throwable) {
        Logger.error(throwable)
        view(EventsState.Loading)
    }

    /**
     * Price text for an upcoming event is null unless registration is open and the organizer is
     * not a partner. With a known price and subscription pricing, it shows the formatted
     * subscribePrice. Without subscription pricing, if subscribePrice 10 is below registerPrice
     * 15, the subscribe-price string wraps the formatted 10. A null price falls through to the
     * to-be-announced string.
     */
    private fun priceText(event: UpcomingEvent, hasSubPrice: Boolean): String? =
        when {
            event.registrationState !is Open || event.organizer is Organizer.Partner -> null
            event.price != null && hasSubPrice ->
                formatter.formatPrice(event.price.subscribePrice, event.price.currencyCode)
            event.price != null && !hasSubPrice &&
                event.price.subscribePrice < event.price.registerPrice ->
                resources.getString(
                    R.string.event_list_li_subscribe_price
                ).format(
                    formatter.formatPrice(
                        event.price.subscribePrice,
                        event.price.currencyCode
                    )
                )
            // Reached only when subscribePrice is not below registerPrice, so the subscribe price
            // is shown without the wrapper string.
            event.price != null && !hasSubPrice -> formatter.formatPrice(
                event.price.subscribePrice,
                event.price.currencyCode
            )
            else -> resources.getString(R.string.event_list_li_price_tba)
        }

    /**
     * Crossed-out price paired with priceText, set only when subscription pricing applies and
     * subscribePrice is below registerPrice. With 10 and 15 the item shows 10 next to a struck 15;
     * every other case yields null.
     */
    private fun strikePrice(event: UpcomingEvent, hasSubPrice: Boolean): String? =
        when {
            event.registrationState !is Open || event.organizer is Organizer.Partner -> null
            event.price != null && hasSubPrice &&
                event.price.subscribePrice < event.price.registerPrice ->
                formatter.formatPrice(event.price.registerPrice, event.price.currencyCode)
            else -> null
        }

    private fun countryTitle(country: String): String =
        resources.getString(R.string.event_list_in_country, country)

    /**
     * Returns a string resource ID for the section text rather than resolved text, chosen by
     * whether the user has a subscription.
     */
    private fun primaryTextRes(hasSubscription: Boolean): Int =
        if (hasSubscription) {
            R.string.event_list_available_with_subscribe
        } else {
            R.string.event_list_available
        }

    private fun secondaryTextRes(hasSubscription: Boolean): Int =
        if (hasSubscription) {
            R.string.event_list_booster_subscribe
        } else {
            R.string.event_list_booster
        }

    /**
     * The when is exhaustive over the upcoming registration states, so adding a state forces a
     * choice here; both open variants get no chip.
     */
    private fun statusLabel(event: UpcomingEvent) =
        when (event.registrationState) {
            is UpcomingEvent.UpcomingRegistrationState.Canceled -> resources.getString(R.string.events_canceled)
            is Full -> resources.getString(R.string.event_list_status_waitlisted)
            is Open.Available,
            is Open.LastRemainingPlaces -> null
            is Closed -> resources.getString(R.string.event_list_status_closed)
        }

    /**
     * Chip text for a registered event: an unpaid registration shows the amount due, taking
     * subscribePrice when subscription pricing applies and registerPrice otherwise. Every state
     * other than NeedPayment and Canceled falls back to the see-details text.
     */
    private fun actionLabel(event: RegisteredEvent, hasSubPrice: Boolean) =
        when (val registrationState = event.registrationState) {
            is NeedPayment -> {
                val price = if (hasSubPrice) {
                    registrationState.price.subscribePrice
                } else {
                    registrationState.price.registerPrice
                }
                val formattedPrice = formatter.formatPrice(
                    price,
                    registrationState.price.currencyCode
                )
                resources.getString(R.string.events_need_payment).format(formattedPrice)
            }
            is Canceled ->
                resources.getString(R.string.events_canceled)
            else -> resources.getString(R.string.events_see_details)
        }

    /**
     * Only the last-remaining-places state yields a label. A count of 1 or 2 picks its own string,
     * and any other count, including 0 or negatives, picks the many-attendees one; the count
     * itself is never passed to the string.
     */
    private fun attendeesLabel(event: UpcomingEvent): String? =
        (event.registrationState as? Open.LastRemainingPlaces)?.let {
            when (it.count) {
                1 -> resources.getString(R.string.event_list_attendee)
                2 -> resources.getString(R.string.event_list_attendees)
                else -> resources.getString(R.string.event_list_many_attendees)
            }
        }

    /**
     * Builds the full card for upcoming and other events. Partner organizers get a WebView
     * destination from their link. Individual ones get navigation flagged free when price is null
     * and online when the gathering is UnknownGathering. A canceled event turns grayscale and uses
     * the inactive title and accent colours instead of the online or offline ones.
     */
    private fun toFullItem(event: UpcomingEvent, hasSubPrice: Boolean) = UpcomingViewData(
        id = event.id,
        title = event.title,
        place = when (val gathering = event.gathering) {
            is Gathering.CityGathering -> gathering.city
            is Gathering.UnknownGathering -> resources.getString(R.string.events_online)
        },
        remainingPlaces = attendeesLabel(event),
        displayChipPartner = event.organizer is Organizer.Partner,
        chip = statusLabel(event),
        price = priceText(event, hasSubPrice),
        priceBeforeDiscount = strikePrice(event, hasSubPrice),
        day = event.startDate.dayOfMonth.toString(),
        month = event.startDate.month.getDisplayName(SHORT, Locale.getDefault()),
        backgroundUrl = event.backgroundUrl,
        isBackgroundGrayscale = event.registrationState is UpcomingEvent.UpcomingRegistrationState.Canceled,
        cta = when (val organizer = event.organizer) {
            is Organizer.Partner -> EventDestination.WebView(
                url = organizer.linkCta,
                autoLogin = organizer.autoLogin
            )
            is Organizer.Individual -> EventDestination.Navigation(
                isFree = event.price == null,
                isOnline = event.gathering == Gathering.UnknownGathering
            )
        },
        titleColorRes =
            if (event.registrationState is UpcomingEvent.UpcomingRegistrationState.Canceled) {
                R.color.event_accent_inactive
            } else {
                R.color.event_title
            },
        accentColorRes =
            if (event.registrationState is UpcomingEvent.UpcomingRegistrationState.Canceled) {
                R.color.event_accent_inactive
            } else {
                // Online events get the online accent and city events the offline one.
                if (event.gathering == Gathering.UnknownGathering)
                    R.color.event_accent_online
                else
                    R.color.event_accent_offline
            },
        accentLightColorRes =
            if (event.registrationState is UpcomingEvent.UpcomingRegistrationState.Canceled) {
                R.color.event_accent_light_inactive
            } else {
                if (event.gathering == Gathering.UnknownGathering)
                    R.color.event_accent_light_online
                else
                    R.color.event_accent_light_offline
            }
    )

    /**
     * Compact card for registered events. Both accent colours follow one priority: canceled, then
     * pending payment, then online, then offline. An unpaid online event therefore gets the
     * pending accent.
     */
    private fun toCompactItem(event: RegisteredEvent, hasSubPrice: Boolean) =
        RegisteredEventViewData(
            id = event.id,
            title = event.title,
            place = when (val gathering = event.gathering) {
                is CityGathering -> gathering.city
                is UnknownGathering -> resources.getString(R.string.events_online)
            },
            chip = actionLabel(event, hasSubPrice),
            day = event.startDate.dayOfMonth.toString(),
            month = event.startDate.month.getDisplayName(
                SHORT,
                Locale.getDefault()
            ),
            backgroundUrl = event.backgroundUrl,
            isBackgroundGrayscale = event.registrationState == Canceled,
            accentColorRes =
                when {
                    event.registrationState == Canceled ->
                        R.color.event_accent_inactive
                    event.registrationState is NeedPayment ->
                        R.color.event_accent_pending
                    event.gathering == UnknownGathering ->
                        R.color.event_accent_online
                    else ->
                        R.color.event_accent_offline
                },
            accentLightColorRes =
                when {
                    event.registrationState == Canceled ->
                        R.color.event_accent_light_inactive
                    event.registrationState is NeedPayment ->
                        R.color.event_accent_light_pending
                    event.gathering == UnknownGathering ->
                        R.color.event_accent_light_online
                    else ->
                        R.color.event_accent_light_offline
                }
        )

    /**
     * The summary card for past events carries no price, chip or colour fields, only identity,
     * place, date and background.
     */
    private fun toSummaryItem(event: PastEvent) = PastEventViewData(
        id = event.id,
        title = event.title,
        place = when (val gathering = event.gathering) {
            is CityGathering -> gathering.city
            is UnknownGathering -> resources.getString(R.string.events_online)
        },
        day = event.startDate.dayOfMonth.toString(),
        month = event.startDate.month.getDisplayName(SHORT, Locale.getDefault()),
        backgroundUrl = event.backgroundUrl
    )

    /**
     * The empty-state message is a format string filled with the brand name.
     */
    private fun emptyMessage(): String =
        resources
            .getString(R.string.events_empty_message)
            .format(brandResources.name)

    /**
     * Formats in the default locale's currency style but with the event's currency.
     * Currency.getInstance throws IllegalArgumentException for an unknown code, which propagates
     * out of showEventList.
     */
    private class PriceFormatter {
        fun formatPrice(price: Float, currencyCode: String): String =
            NumberFormat.getCurrencyInstance().apply {
                currency = Currency.getInstance(currencyCode)
                // Zero to two fraction digits, so 10.0 prints without decimals and 10.5 keeps one
                // digit.
                minimumFractionDigits = 0
                maximumFractionDigits = 2
            }.format(price)
    }
}
