/*
 * Builds the invite-friends view data for an event registration screen. Price figures come from
 * the event's price and are formatted by PriceFormatter. The title, subtitle and disclaimer are
 * gendered resource strings. The legal link combines gendered text, a link string and a privacy
 * URL from remote config. format is the entry point and calls buildLegalLink, and nothing is
 * stored between calls.
 */
package app.zalviza.registration

import android.content.res.Resources
import formatting.InviteFriendFormatter
import gender.Gender
import gender.GenderedResources
import remoteconfig.RemoteConfigProvider
import zalviza.R

class InviteFriendFormatterImpl(
    private val priceFormatter: PriceFormatter,
    private val genderTextFormatter: GenderedResources,
    private val remoteConfig: RemoteConfigProvider,
    private val resources: Resources,
) : InviteFriendFormatter {

    override fun format(
        event: EventRegistrationViewData,
        inviteeList: List<Invitee>,
        gender: Gender
    ): InviteFriendsViewData {
        // Both price values stay null when the event has no price; the text is only formatted when
        // a price exists.
        val inviteePrice: Float? = event.price?.inviteePrice
        val inviteePriceText: String? = event.price?.let {
            priceFormatter.formatPrice(
                price = it.inviteePrice,
                currencyCode = it.currencyCode
            )
        }

        // Male and female receive the same string id and only the fallback id differs, here and
        // for the subtitle and disclaimer.
        val titleText = genderTextFormatter.getString(
            theirGender = gender,
            femaleResId = R.string.event_registration_invite_friends_header,
            fallbackResId = R.string.event_registration_invite_friends_header_neutral,
            maleResId = R.string.event_registration_invite_friends_header,
        )

        val subtitleText = genderTextFormatter.getString(
            theirGender = gender,
            maleResId = R.string.event_registration_invite_friends_subtitle,
            femaleResId = R.string.event_registration_invite_friends_subtitle,
            fallbackResId = R.string.event_registration_invite_friends_subtitle_neutral
        )

        val subtitleLegalLink = buildLegalLink(gender = gender)

        val asteriskLegalText = genderTextFormatter.getString(
            theirGender = gender,
            femaleResId = R.string.event_registration_invite_friends_disclaimer,
            maleResId = R.string.event_registration_invite_friends_disclaimer,
            fallbackResId = R.string.event_registration_invite_friends_disclaimer_neutral,
        )

        return InviteFriendsViewData(
            inviteeList = inviteeList,
            inviteePrice = inviteePrice,
            inviteePriceText = inviteePriceText,
            titleText = titleText,
            subtitleText = subtitleText,
            subtitleLegalLink = subtitleLegalLink,
            asteriskLegalText = asteriskLegalText,
            shouldDisplay = event.canInviteFriends,
        )

    }

    fun buildLegalLink(gender: Gender): InviteFriendsViewData.LegalLink {
        val legalTextFormat = genderTextFormatter.getString(
            theirGender = gender,
            fallbackResId = R.string.event_registration_invite_friends_subtitle_legal_text_neutral,
            maleResId = R.string.event_registration_invite_friends_subtitle_legal_text,
            femaleResId = R.string.event_registration_invite_friends_subtitle_legal_text
        )
        val linkPattern = resources.getString(R.string.event_registration_invite_friends_subtitle_legal_link)
        // The gendered text is a format string: the link string is substituted into it and also
        // returned on its own as pattern.
        val text = legalTextFormat.format(linkPattern)
        // The URL is read fresh from the privacy key of the link namespace on every call.
        val url = remoteConfig.getNamespace("link")
            .getString("privacy")

        return InviteFriendsViewData.LegalLink(text, linkPattern, url)
    }
}
