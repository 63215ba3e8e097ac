/*
 * Builds the registration screen's view data for a social event and always returns a success
 * state. The public format method gathers the title, a date-and-location line, price data, contact
 * fields, a reimbursement notice and a gender-specific terms message. Private helpers supply these
 * from string resources, remote config and the brand name. Dates are shown in the injected clock's
 * zone, and amounts use the injected locale's currency format.
 */
package app.zalviza.registration

import android.content.res.Resources
import app.ui.screen.SocialEvent
import i50.BrandResources
import j71.ContactInformation
import j71.EventRegistrationFormatter
import registration.EventRegistrationR
import remoteconfig.RemoteConfigProvider
import java.text.NumberFormat
import java.time.Clock
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Currency
import java.util.Locale

/**
 * The locale defaults to the device locale when none is given, and the clock's zone decides which
 * calendar day is shown.
 */
class EventRegistrationFormatterImpl(
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider,
    private val brandResources: BrandResources,
    private val clock: Clock,
    private val locale: Locale = Locale.getDefault()
) : EventRegistrationFormatter {
    override fun format(
        event: SocialEvent,
        email: String,
        contact: ContactInformation?,
        isMan: Boolean
    ): InviteState {
        val title = event.title

        val description = formatDateAndLocation(event)

        // Null when the event has no price; hasSubPrice decides which of the two amounts is
        // charged.
        val price = buildPriceViewData(event, event.hasSubPrice)
        val firstName = contact?.firstName
        val lastName = contact?.lastName
        val phone = contact?.phone

        // Present only for paid events, matching when price data exists.
        val notice = formatReimbursementNotice(event)
        val remainingPlaces = event.remainingPlaces
        // The feature flag is only read when the event allows inviting friends
        val canInviteFriends = event.isInviteFriendsAllowed &&
            remoteConfig.getNamespace("feature-flip").getBoolean("live_24_invite_friend") == true

        // Picks the man or woman title string, then fills its format argument with the cgv value
        // from the social_events namespace, falling back to an empty argument when that value is
        // unset.
        val genderMessage = (if (isMan) EventRegistrationR.EventRegistrationStrings.titleMan else EventRegistrationR.EventRegistrationStrings.titleWoman)
            .let(resources::getString)
            .format(remoteConfig.getNamespace("social_events").getString("cgv") ?: "")

        val viewData = EventRegistrationViewData(
            title = title,
            description = description,
            email = email,
            price = price,
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            notice = notice,
            cgu = genderMessage,
            remainingPlaces = remainingPlaces,
            canInviteFriends = canInviteFriends
        )
        return InviteState.Success(viewData)
    }

    /**
     * Uses the locale's currency layout with the event's currency, and an unknown currency code
     * makes Currency.getInstance throw. With 0 to 2 fraction digits, a whole 20.0 prints without
     * decimals while 19.5 keeps its single decimal.
     */
    private fun formatPrice(price: Float, currencyCode: String): String {
        val formatter = NumberFormat.getCurrencyInstance(locale)
        formatter.currency = Currency.getInstance(currencyCode)
        formatter.minimumFractionDigits = 0
        formatter.maximumFractionDigits = 2

        return formatter.format(price)
    }

    /**
     * Online venues use a localized label and offline ones their city, giving a line such as "05
     * march, Paris".
     */
    private fun formatDateAndLocation(event: SocialEvent): String {
        val location = when (val venue = event.venue) {
            is SocialEvent.Venue.Online -> resources.getString(EventRegistrationR.EventRegistrationStrings.eventOnline)
            is SocialEvent.Venue.Offline -> venue.city
        }

        return "${formatDate(event.startDate)}, $location"
    }

    /**
     * Converts to the clock's zone first so an event near midnight shows the local day, then
     * lowercases the month name.
     */
    private fun formatDate(time: OffsetDateTime): String {
        return time
            .atZoneSameInstant(clock.zone)
            .format(DateTimeFormatter.ofPattern(DATE_PATTERN).withLocale(locale))
            .lowercase(locale)
    }

    /**
     * Only paid events get the notice, with the brand name filled into its format string.
     */
    private fun formatReimbursementNotice(event: SocialEvent): String? {
        return if (event.price != null) {
            resources.getString(EventRegistrationR.EventRegistrationStrings.noReimbursementNotice)
                .format(brandResources.name)
        } else {
            null
        }
    }

    private fun buildPriceViewData(event: SocialEvent, hasSubPrice: Boolean): PriceViewData? {
        val price = event.price ?: return null
        // Chooses the price label and the amount together so they always match.
        val (priceTypeString, priceValue) = if (hasSubPrice) {
            EventRegistrationR.EventRegistrationStrings.priceTypeSubPrice to price.subPrice
        } else {
            EventRegistrationR.EventRegistrationStrings.priceTypeRegPrice to price.regPrice
        }

        // When the regular price is charged and the sub price is lower, for example regPrice 30
        // and subPrice 20, a notice quoting the formatted 20 is added; when hasSubPrice is true,
        // no notice is added.
        val formattedNotice = if (!hasSubPrice && price.subPrice < price.regPrice) {
            val formattedPrice = formatPrice(price.subPrice, price.currencyCode)
            resources.getString(EventRegistrationR.EventRegistrationStrings.passIncentiveNotice)
                .format(formattedPrice)
        } else {
            null
        }
        // price holds the price being charged, which is the sub price when hasSubPrice is true;
        // inviteePrice is always the regular price.
        return PriceViewData(
            price = priceValue,
            formattedPrice = formatPrice(priceValue, price.currencyCode),
            inviteePrice = price.regPrice,
            currencyCode = price.currencyCode,
            type = resources.getString(priceTypeString),
            passIncentive = formattedNotice
        )
    }

    companion object {
        /**
         * Two-digit day of month followed by the full month name.
         */
        const val DATE_PATTERN = "dd MMMM"
    }
}
