/*
 * Turns a SocialEvent into the EventDetailViewData shown on an event detail screen. buildDetail,
 * reached through CtaFactory.build, first works out a friends flag from a remote-config boolean
 * and event.isInviteFriendsAllowed. It then fills each field by calling the helper methods in this
 * class. Most helpers branch on event.registrationState and on whether the venue is Online or
 * Offline. Dates and times are converted into the clock's zone and formatted with locale-bound
 * formatters created once per instance, and all text comes from Resources. The helpers keep no
 * mutable state, so each can also be called on its own.
 */
package app.eventdetail

import android.content.res.Resources
import androidx.annotation.StringRes
import app.ui.screen.Attendee
import app.ui.screen.Screen
import app.ui.screen.SocialEvent
import eventdetail.R
import java.text.NumberFormat
import java.time.Clock
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.Currency
import java.util.Locale
import remoteconfig.RemoteConfigProvider
import u71.BadgeFactory
import discover.items.DiscoverItemUi

/**
 * The locale is fixed at construction, defaulting to the JVM default, and drives date, time,
 * currency and case conversion.
 */
class EventDetailFormatterImpl(
    private val resources: Resources,
    private val clock: Clock,
    private val remoteConfig: RemoteConfigProvider,
    private val locale: Locale = Locale.getDefault()
) : CtaFactory {

    /**
     * Full day name, two-digit day and full month name, such as "Saturday 05 March" in English;
     * buildDetail then re-cases the result.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("EEEE dd MMMM", locale)
    /**
     * Short localized time style, so the locale decides between 12-hour and 24-hour output.
     */
    private val timeFormatter = DateTimeFormatterBuilder()
        .appendLocalized(null, FormatStyle.SHORT)
        .toFormatter(locale)

    /**
     * A null gender is treated as false, so the female string variants are used.
     */
    override fun build(event: SocialEvent, isMale: Boolean?) = buildDetail(event, isMale == true)

    fun buildBadge(
        event: SocialEvent,
        isMale: Boolean,
        isFriendsEnabled: Boolean
    ): EventDetailViewData.Banner? {
        // Any state without a branch here yields null text, and then no banner is built at all.
        val text = when (event.registrationState) {
            Screen.Home -> resources.getString(R.string.events_detail_banner_home)
            Screen.Help -> resources.getString(R.string.events_detail_banner_past)
            Screen.Profile -> resources.getString(R.string.events_detail_banner_profile)
            is Screen.Group -> bookedFriendsText(
                isMale,
                event.nbFriends ?: 0,
                isFriendsEnabled
            )

            Screen.Search -> resources.getString(R.string.events_detail_banner_search)
            Screen.Settings -> bookingHint(isMale, isFriendsEnabled)
            else -> null
        }
        // Computed for every state, but statusHint only returns text for Settings with friends
        // enabled.
        val shortText = statusHint(isMale, event.registrationState, isFriendsEnabled)
        // shortText alone never produces a banner; the main text must be non-null.
        return text?.let { EventDetailViewData.Banner(it, shortText) }
    }

    /**
     * Buttons are active and PRIMARY unless the caller overrides this.
     */
    fun createButton(
        @StringRes textRes: Int,
        isActive: Boolean = true,
        style: CtaViewData.CtaButtonStyle = CtaViewData.CtaButtonStyle.PRIMARY
    ): CtaViewData = CtaViewData(resources.getString(textRes), isActive, style)

    /**
     * A new NumberFormat is built on each call, and Currency.getInstance throws
     * IllegalArgumentException for a code it does not know.
     */
    fun formatPrice(price: Float, currencyCode: String): String =
        NumberFormat.getCurrencyInstance(locale).apply {
            currency = Currency.getInstance(currencyCode)
            // The digit limits are set after the currency, so 20.0 prints with no decimals and
            // 19.5 prints one decimal.
            minimumFractionDigits = 0
            maximumFractionDigits = 2
        }.format(price)

    fun attendantsText(event: SocialEvent): String? {
        // Home hides the count, and so does a participant number of zero or below.
        val isHiddenState = event.registrationState in listOf(Screen.Home)
        return when {
            isHiddenState || event.participantNumber <= 0 -> null
            // Help uses a single non-plural string, while other states pick a plural form below.
            event.registrationState == Screen.Help -> {
                resources.getString(R.string.events_detail_attendants_past).format(event.participantNumber)
            }

            else -> resources.getQuantityString(
                R.plurals.events_detail_attendants,
                event.participantNumber
            ).format(event.participantNumber)
        }
    }

    /**
     * Returns EmptyLayout when there are no attendees or the state is Home.
     */
    fun buildAttendeeSection(event: SocialEvent, isMale: Boolean): CtaLayout =
        if (event.attendees.isNotEmpty() && event.registrationState !is Screen.Home) {
            // The title's gender variant is taken from the first attendee only.
            val isMainGender = event.attendees.first().isMale

            val attendees = event.attendees.map { buildAttendeeItem(it, event.canSeeAttendees) }
            // The footer depends on the viewer's gender, not the attendees', and only appears when
            // attendees are hidden.
            val attendeeFooter = when {
                isMale && !event.canSeeAttendees -> resources.getString(R.string.events_detail_attendees_hidden_xM)
                !isMale && !event.canSeeAttendees -> resources.getString(R.string.events_detail_attendees_hidden_xF)
                else -> null
            }
            // Help gets BottomLayout and every other state gets TopLayout; apart from the title
            // strings, the arguments are identical.
            if (event.registrationState == Screen.Help) {
                CtaLayout.BottomLayout(
                    attendees = attendees,
                    title = resources.getString(
                        if (isMainGender) R.string.events_detail_attendees_past_xM else R.string.events_detail_attendees_past_xF
                    ),
                    displayCta = event.canSeeAttendees && event.attendeeDisplayableCount > MAX_ITEMS,
                    ctaTheme = when (event.venue) {
                        is SocialEvent.Venue.Online -> R.style.EventDetailAccentOnline
                        is SocialEvent.Venue.Offline -> R.style.EventDetailAccentOffline
                    },
                    displayPassIncentive = !event.canSeeAttendees,
                    passIncentiveText = attendeeFooter
                )
            } else {
                CtaLayout.TopLayout(
                    attendees = attendees,
                    title = resources.getString(
                        if (isMainGender) R.string.events_detail_attendees_upcoming_xM else R.string.events_detail_attendees_upcoming_xF
                    ),
                    displayCta = event.canSeeAttendees && event.attendeeDisplayableCount > MAX_ITEMS,
                    ctaTheme = when (event.venue) {
                        is SocialEvent.Venue.Online -> R.style.EventDetailAccentOnline
                        is SocialEvent.Venue.Offline -> R.style.EventDetailAccentOffline
                    },
                    displayPassIncentive = !event.canSeeAttendees,
                    passIncentiveText = attendeeFooter
                )
            }
        } else {
            CtaLayout.EmptyLayout
        }

    /**
     * Returns an empty string unless both age and city are present.
     */
    fun attendeeSubtitle(attendee: Attendee) =
        if (attendee.age != null && attendee.city != null) {
            resources.getString(R.string.events_detail_attendee_subtitle).format(attendee.age, attendee.city)
        } else ""

    /**
     * The resource string must contain one placeholder, which receives the formatted price.
     */
    fun formatPriceWith(@StringRes resId: Int, price: Float, currencyCode: String) =
        resources.getString(resId).format(formatPrice(price, currencyCode))

    /**
     * Checks run in order: Home hides the price, a missing price shows a fallback text, and
     * hasSubPrice selects subPrice over regPrice.
     */
    fun priceText(event: SocialEvent): String? {
        val price = event.price
        return when {
            event.registrationState == Screen.Home -> null
            price == null -> resources.getString(R.string.events_detail_price_missing)
            event.hasSubPrice -> formatPriceWith(R.string.events_detail_price_sub, price.subPrice, price.currencyCode)
            else -> formatPriceWith(R.string.events_detail_price_regular, price.regPrice, price.currencyCode)
        }
    }

    /**
     * This when has no else branch, so it compiles only while the listed cases cover every Screen
     * value; a new state needs a branch here.
     */
    fun buildActionButton(event: SocialEvent) = when (event.registrationState) {
        Screen.Home, Screen.Search, Screen.Profile -> null
        Screen.Help -> null
        Screen.Group.Item -> createButton(
            R.string.events_detail_cta_group,
            style = CtaViewData.CtaButtonStyle.SECONDARY
        )
        Screen.Group.LegacyItem -> null

        Screen.Settings -> createButton(R.string.events_detail_cta_settings)
        Screen.Legacy -> createButton(R.string.events_detail_cta_legacy)
    }

    /**
     * Shows the regular price as a reminder when a lower sub price applies; with reg 30 and sub
     * 20, the formatted 30 is shown.
     */
    fun discountText(event: SocialEvent): String? =
        event.price?.takeIf {
            event.registrationState != Screen.Home && (event.hasSubPrice && it.subPrice < it.regPrice)
        }?.let { formatPriceWith(R.string.events_detail_price_discount, it.regPrice, it.currencyCode) }

    /**
     * The state decides which text is shown; for Settings the count comes from remainingPlaces.
     */
    fun remainingPlacesText(event: SocialEvent): String? = when (event.registrationState) {
        Screen.Profile -> resources.getString(R.string.events_detail_places_profile)
        Screen.Search -> resources.getString(R.string.events_detail_banner_search)
        // remainingPlaces is truncated with toInt before the plural form is chosen, and a null
        // value gives no text.
        Screen.Settings -> event.remainingPlaces?.toInt()?.let {
            resources.getQuantityString(R.plurals.events_detail_last_remaining_place, it).format(it)
        }

        else -> null
    }

    /**
     * Shows the sub price when no sub price applies yet it is lower than the regular price, in any
     * state except Home.
     */
    fun alternatePriceText(event: SocialEvent): String? =
        event.price?.takeIf {
            (event.registrationState != Screen.Home && (!event.hasSubPrice && it.subPrice < it.regPrice))
        }?.let { formatPriceWith(R.string.events_detail_price_alternate, it.subPrice, it.currencyCode) }

    /**
     * With an end date it formats a start–end slot; without one it falls back to a "from start"
     * string. Both times are in the clock's zone.
     */
    fun timeSlotText(event: SocialEvent) = event.endDate?.let {
        resources.getString(R.string.events_detail_timeSlot).format(
            event.startDate.atZoneSameInstant(clock.zone).format(timeFormatter),
            it.atZoneSameInstant(clock.zone).format(timeFormatter)
        )
    } ?: resources.getString(R.string.events_detail_timeSlotFrom)
        .format(event.startDate.atZoneSameInstant(clock.zone).format(timeFormatter))

    fun statusHint(
        isMale: Boolean,
        registrationState: Screen,
        isFriendsEnabled: Boolean
    ): String? = when {
        // Only Settings with friends enabled gives a hint; the viewer's gender picks the variant.
        registrationState is Screen.Settings && isFriendsEnabled -> if (isMale) {
            resources.getString(R.string.events_detail_status_hint_xM)
        } else {
            resources.getString(R.string.events_detail_status_hint_xF)
        }

        else -> null
    }

    fun bookingHint(isMale: Boolean, isFriendsEnabled: Boolean): String? = when {
        // With friends disabled no hint is given, whatever the gender.
        !isFriendsEnabled -> null
        isMale -> resources.getString(R.string.events_detail_booking_hint_xM)
        else -> resources.getString(R.string.events_detail_booking_hint_xF)
    }

    fun bookedFriendsText(
        isMale: Boolean,
        nbFriends: Int,
        isFriendsEnabled: Boolean
    ) = if (isFriendsEnabled && nbFriends > 0) {
        resources.getString(
            if (isMale) R.string.events_detail_booked_with_friends_xM else R.string.events_detail_booked_with_friends_xF,
            nbFriends
        )
    } else {
        resources.getString(if (isMale) R.string.events_detail_booked_xM else R.string.events_detail_booked_xF)
    }

    /**
     * Requires a Group state, the friends flag, and a non-null friend count above zero.
     */
    fun shouldShowFriends(event: SocialEvent, isFriendsEnabled: Boolean): Boolean =
        event.registrationState is Screen.Group
            && isFriendsEnabled
            && ((event.nbFriends ?: 0) > 0)

    /**
     * A null nickname becomes an empty name, and the placeholder depends on the attendee's gender
     * and on whether attendees are visible.
     */
    fun buildAttendeeItem(item: Attendee, canSeeAttendees: Boolean) = DiscoverItemUi(
        id = item.id.toString(),
        name = item.nickname ?: "",
        subtitle = attendeeSubtitle(item),
        imageUrl = item.picture,
        skipProfilePicture = false,
        placeHolder = when {
            item.isMale && canSeeAttendees -> R.drawable.placeholder_attendee_male
            item.isMale && !canSeeAttendees -> R.drawable.placeholder_attendee_male_locked
            !item.isMale && canSeeAttendees -> R.drawable.placeholder_attendee_female
            else -> R.drawable.placeholder_attendee_female_locked
        },
        fade = false
    )

    fun buildDetail(event: SocialEvent, isMale: Boolean): EventDetailViewData {
        // "== true" treats a null flag as off, and the event must also allow friend invites.
        val isFriendsFeatureOn = remoteConfig.getNamespace("feature-flip").getBoolean("live_24_invite_friend") == true && event.isInviteFriendsAllowed
        return EventDetailViewData(
            title = event.title,
            subtitle = event.subtitle,
            category = event.category,
            imageUrl = event.backgroundUrl,
            displayBlueOverlay = event.registrationState == Screen.Help,
            isGrayScale = event.registrationState == Screen.Home,
            description = event.description,
            date = event.startDate.atZoneSameInstant(clock.zone).format(dateFormatter).lowercase(locale).replaceFirstChar {
                it.titlecase(locale)
            },
            timeDetail = timeSlotText(event),
            venueTitle = when (event.venue) {
                is SocialEvent.Venue.Offline -> event.venue.venueName
                is SocialEvent.Venue.Online -> resources.getString(R.string.event_detail_online)
            },
            venueDescription = when (event.venue) {
                is SocialEvent.Venue.Offline ->
                    "${event.venue.street}\n${event.venue.zipCode} ${event.venue.city}"

                is SocialEvent.Venue.Online -> event.venue.url
            },

            attendants = attendantsText(event),
            statusText = remainingPlacesText(event),
            price = priceText(event),
            regPriceReminder = discountText(event),
            subPriceReminder = alternatePriceText(event),
            cta = buildActionButton(event),
            banner = buildBadge(event, isMale, isFriendsFeatureOn),
            registeredEventDisplay = shouldShowFriends(event, isFriendsFeatureOn),
            unsubscribe = BadgeFactory.build(event, resources, isMale, event.isInviteFriendsAllowed),
            accentColorRes = when {
                // These four states use the inactive accent; otherwise the venue kind picks online
                // or offline.
                event.registrationState in listOf(
                    Screen.Help,
                    Screen.Search,
                    Screen.Home,
                    Screen.Profile
                ) -> R.color.event_accent_inactive
                event.venue is SocialEvent.Venue.Online -> R.color.event_accent_online
                else -> R.color.event_accent_offline
            },
            accentLightColorRes = when {
                // Uses the same state rule as accentColorRes, so the two accents always agree.
                event.registrationState in listOf(
                    Screen.Help,
                    Screen.Search,
                    Screen.Home,
                    Screen.Profile
                ) -> R.color.event_accent_light_inactive
                event.venue is SocialEvent.Venue.Online -> R.color.event_accent_light_online
                else -> R.color.event_accent_light_offline
            },
            attendeesViewData = buildAttendeeSection(event, isMale),
            isOtherCountryEvent = event.isOtherCountryEvent
        )
    }

    companion object {
        /**
         * Attendee count above which the attendee section's call to action is shown.
         */
        const val MAX_ITEMS = 10
    }
}
