/*
 * Turns a map of optin keys to on/off flags into the notification settings screen state: seven
 * alert sections, each a group with a summary line and one toggle row per channel. map calls a
 * section builder once per alert, passing an AlertItem that names the map keys for that alert's
 * channels. The builders read each key's flag through isOptedIn, build the rows, and get the
 * summary text from describeChannels or describePushAndMail, which formatChannelNames finishes.
 * Only the summary strings are resolved from Resources here; the other string and drawable ids are
 * passed on unresolved.
 */
package app.settings.alerts

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import notificationsettings.AlertType
import optin3.OptinGroupViewData
import optin3.OptinState
import optin3.OptinViewData
import ui.resources.R
import java.util.Locale

/**
 * Holds no state beyond Resources, so every call rebuilds the whole section list from the map it
 * is given.
 */
internal class AlertsMapperImpl(private val resources: Resources) : AlertsMapper {

    /**
     * Each section reads its own keys from the same map, so a key missing from the map shows as an
     * off toggle rather than dropping the row or the section.
     */
    override fun map(optins: Map<String, Boolean>): OptinState {
        val optinList = mutableListOf<OptinGroupViewData>()
        // The block runs only for a non-empty map; inside it all seven sections are added
        // unconditionally, each simple one with whichever of the site, push and email keys it
        // sets, e.g. mutual like and events set only an email key.
        optins.takeIf { it.isNotEmpty() }?.let { _optins ->
            /*Nouveaux messages*/
            optinList.add(
                _optins.buildSimpleSection(
                    AlertItem.Simple(
                        type = AlertType.MESSAGES,
                        site = "notif_desktop_new_message",
                        push = "notif_mobile_new_message",
                        email = "mail_new_message",
                        titleRes = R.string.ohm_settings_notifications_messages_title,
                        descriptionRes = R.string.ohm_settings_notifications_messages_desc,
                        notificationRes = R.string.lbl_push_new_message,
                        iconRes = R.drawable.ic_notif_message_flag
                    )
                )
            )
            /*Nouveaux visiteurs*/
            optinList.add(
                _optins.buildSimpleSection(
                    AlertItem.Simple(
                        type = AlertType.VISITS,
                        site = "notif_desktop_new_visit",
                        push = "notif_mobile_new_visit",
                        email = "mail_new_visit",
                        titleRes = R.string.ohm_settings_notifications_visits_title,
                        descriptionRes = R.string.ohm_settings_notifications_visits_desc,
                        notificationRes = R.string.lbl_push_new_visit,
                        iconRes = R.drawable.ic_notif_profil
                    )
                )
            )
            /*Nouveaux likes*/
            optinList.add(
                _optins.buildSimpleSection(
                    AlertItem.Simple(
                        type = AlertType.LIKES,
                        site = "notif_desktop_new_favorite",
                        push = "notif_mobile_new_favorite",
                        email = "mail_new_favorite",
                        titleRes = R.string.ohm_settings_notifications_likes_title,
                        descriptionRes = R.string.ohm_settings_notifications_likes_desc,
                        notificationRes = R.string.lbl_push_new_favorite,
                        iconRes = R.drawable.ic_notif_like
                    )
                )
            )
            /*Like mutuel*/
            optinList.add(
                _optins.buildSimpleSection(
                    AlertItem.Simple(
                        type = AlertType.MUTUAL_MATCH,
                        email = "mail_mutual_favorite",
                        titleRes = R.string.ohm_settings_notifications_mutual_like_title,
                        descriptionRes = R.string.ohm_settings_notifications_mutual_like_desc,
                        notificationRes = R.string.ohm_settings_notifications_mutual_like_notification,
                        iconRes = R.drawable.ic_notif_like_mutual
                    )
                )
            )
            /*Evenements & rencontre*/
            optinList.add(
                _optins.buildSimpleSection(
                    AlertItem.Simple(
                        type = AlertType.EVENT,
                        email = "mail_social_event",
                        titleRes = R.string.ohm_settings_notifications_event_title,
                        descriptionRes = R.string.ohm_settings_notifications_event_desc,
                        notificationRes = R.string.ohm_settings_notifications_event_notification,
                        iconRes = R.drawable.ic_notif_event
                    )
                )
            )
            /*Récapitulatif journalier*/
            optinList.add(
                _optins.buildSimpleSection(
                    AlertItem.Simple(
                        type = AlertType.DAILY_SUMMARY,
                        push = "push_daily_recap",
                        email = "mail_daily_recap",
                        titleRes = R.string.ohm_settings_notifications_daily_recap_title,
                        descriptionRes = R.string.ohm_settings_notifications_daily_recap_desc,
                        notificationRes = R.string.ohm_settings_notifications_daily_recap_notification,
                        iconRes = R.drawable.ic_notif_daily_recap
                    )
                )
            )
            /*Offres promotionnelles*/
            optinList.add(
                _optins.buildOffersSection(
                    AlertItem.Offers(
                        type = AlertType.OFFERS,
                        pushText = "push_promotional_offer",
                        emailText = "mail_promotional_offer",
                        emailGroupText = "mail_group_promotional_offer",
                        emailPartnerText = "mail_partners_promotional_offer",
                        titleRes = R.string.ohm_settings_notifications_special_offers_title,
                        descriptionRes = R.string.ohm_settings_notifications_special_offers_desc,
                        notificationRes = R.string.ohm_settings_notifications_special_offers_notifications,
                        iconRes = R.drawable.ic_notif_special_offer
                    )
                )
            )
            // Reversing puts the last built section first, so the screen lists promotional offers,
            // daily summary, events, mutual like, likes, visits, then messages; a new section has
            // to be placed with this reversal in mind.
            optinList.reverse()
        }

        // An empty input map (the store could not read the optins) builds no sections: it maps to
        // OptinStateEmpty, the screen's error page with its retry, not to a list with every toggle
        // off. Any non-empty map, even one with unrelated keys, yields all seven sections.
        return if (optinList.isNotEmpty()) OptinState.OptinStateLoaded(optinList) else OptinState.OptinStateEmpty
    }

    /**
     * A missing key reads as the default, false unless one is given; the elvis also turns a null
     * value stored under the key, which a map filled from Java can hold, into the default.
     */
    fun Map<String, Boolean>.isOptedIn(type: String, default: Boolean = false): Boolean =
        getOrDefault(type, default) ?: default

    /**
     * Adds a row only for each channel key the alert sets, always in site, push, email order, so
     * the daily summary gets two rows (push, email) and the mutual like gets one. Each row carries
     * the key, its current flag, a channel subtitle and an icon.
     */
    fun Map<String, Boolean>.buildSimpleChannels(alert: AlertItem.Simple): List<OptinViewData> {
        return mutableListOf<OptinViewData>().apply {
            alert.site?.let {
                add(
                    OptinViewData(
                        it,
                        isOptedIn(it),
                        R.string.ohm_settings_notifications_channel_desktop_subtitle,
                        R.drawable.ic_channel_desktop
                    )
                )
            }
            alert.push?.let {
                add(
                    OptinViewData(
                        it,
                        isOptedIn(it),
                        R.string.ohm_settings_notifications_channel_mobile_subtitle,
                        R.drawable.ic_channel_mobile
                    )
                )
            }
            alert.email?.let {
                add(
                    OptinViewData(
                        it,
                        isOptedIn(it),
                        R.string.ohm_settings_notifications_channel_email_subtitle,
                        R.drawable.ic_action_edit
                    )
                )
            }
        }
    }

    /**
     * The summary counts a channel as on only when the alert has its key and the map flags it
     * true; a null key counts as off, matching the row that buildSimpleChannels leaves out.
     */
    fun Map<String, Boolean>.buildSimpleSection(alert: AlertItem.Simple): OptinGroupViewData {
        val channels = buildSimpleChannels(alert)
        return OptinGroupViewData(
            alert.type,
            describeChannels(
                alert.site?.let { isOptedIn(it) } ?: false,
                alert.push?.let { isOptedIn(it) } ?: false,
                alert.email?.let { isOptedIn(it) } ?: false
            ),
            alert.titleRes,
            alert.notificationRes,
            alert.descriptionRes,
            alert.iconRes,
            channels
        )
    }

    /**
     * Always four rows, in email, partner email, group email, push order; unlike the simple rows,
     * no icon id is passed.
     */
    fun Map<String, Boolean>.buildOffersChannels(alert: AlertItem.Offers): List<OptinViewData> {
        return mutableListOf<OptinViewData>().apply {
            add(
                OptinViewData(
                    alert.emailText,
                    isOptedIn(alert.emailText),
                    R.string.ofm_settings_alerts_email_opt_in_alert_list_item_brand
                )
            )
            add(
                OptinViewData(
                    alert.emailPartnerText,
                    isOptedIn(alert.emailPartnerText),
                    R.string.ofm_settings_alerts_email_opt_in_alert_list_item_partner
                )
            )
            add(
                OptinViewData(
                    alert.emailGroupText,
                    isOptedIn(alert.emailGroupText),
                    R.string.ofm_settings_alerts_email_opt_in_alert_list_item_groupe
                )
            )
            add(
                OptinViewData(
                    alert.pushText,
                    isOptedIn(alert.pushText),
                    R.string.ofm_settings_alerts_email_opt_in_alert_list_item_brand
                )
            )
        }
    }

    /**
     * The summary folds the three email keys into one email label, so its text does not tell which
     * of them are on.
     */
    fun Map<String, Boolean>.buildOffersSection(alert: AlertItem.Offers): OptinGroupViewData {
        val channels = buildOffersChannels(alert)
        return OptinGroupViewData(
            alert.type,
            describePushAndMail(
                isOptedIn(alert.pushText),
                isOptedIn(alert.emailText),
                isOptedIn(alert.emailGroupText),
                isOptedIn(alert.emailPartnerText)
            ),
            alert.titleRes,
            alert.notificationRes,
            alert.descriptionRes,
            alert.iconRes,
            channels
        )
    }

    /**
     * Labels are gathered in site, app, email order, and that is the order shown; e.g. site off,
     * push on and email on gives the app label followed by the email label.
     */
    fun describeChannels(siteOptedIn: Boolean = false, pushOptedIn: Boolean = false, emailOptedIn: Boolean = false): String {
        val channels = mutableListOf<String>().apply {
            if (siteOptedIn) {
                add(resources.getString(R.string.lbl_desktop_channel))
            }
            if (pushOptedIn) {
                add(resources.getString(R.string.lbl_app_channel))
            }
            if (emailOptedIn) {
                add(resources.getString(R.string.lbl_deliverd_by_email))
            }
        }

        return formatChannelNames(channels)
    }

    /**
     * An empty list gives the none label. Otherwise the labels are joined with a comma and a
     * space, and only the very first character of the joined text is title-cased with the default
     * locale: if the labels were "app" and "email" the result would be "App, email", and later
     * labels keep their own case.
     */
    fun formatChannelNames(channels: MutableList<String>): String {
        val text = if (channels.isEmpty()) {
            resources.getString(R.string.ohm_settings_alerts_none_alert_label)
        } else {
            channels.joinToString(separator = ", ").replaceFirstChar {
                if (it.isLowerCase()) {
                    it.titlecase(Locale.getDefault())
                } else  {
                    it.toString()
                }
            }
        }

        return text
    }

    /**
     * Push adds the app label; any one of the three email flags adds the single email label, once.
     * E.g. push off, email off, group on, partner off gives just the email label, capitalised by
     * formatChannelNames.
     */
    fun describePushAndMail(
        push: Boolean = false,
        email: Boolean = false,
        emailGroup: Boolean = false,
        emailPartner: Boolean = false
    ): String {
        val channels = mutableListOf<String>().apply {
            if (push) {
                add(resources.getString(R.string.lbl_app_channel))
            }
            if (email || emailGroup || emailPartner) {
                add(resources.getString(R.string.lbl_deliverd_by_email))
            }
        }
        return formatChannelNames(channels)
    }

    /**
     * Describes one alert section for the builders: the resource ids shared by both kinds live
     * here, and the subclasses carry the map keys of the channels.
     */
    sealed class AlertItem() {
        abstract val type: AlertType

        @get:StringRes
        abstract val titleRes: Int

        @get:StringRes
        abstract val descriptionRes: Int

        @get:StringRes
        abstract val notificationRes: Int

        @get:DrawableRes
        abstract val iconRes: Int

        /**
         * A null key means the alert has no such channel: no row is built for it and it counts as
         * off in the summary.
         */
        data class Simple(
            override val type: AlertType,
            val site: String? = null,
            val push: String? = null,
            val email: String? = null,
            @StringRes override val titleRes: Int,
            @StringRes override val descriptionRes: Int,
            @StringRes override val notificationRes: Int,
            @DrawableRes override val iconRes: Int,
        ) : AlertItem()

        /**
         * All four keys are required, since buildOffersChannels and buildOffersSection read each
         * of them.
         */
        data class Offers(
            override val type: AlertType,
            val pushText: String,
            val emailText: String,
            val emailGroupText: String,
            val emailPartnerText: String,
            @StringRes override val titleRes: Int,
            @StringRes override val descriptionRes: Int,
            @StringRes override val notificationRes: Int,
            @DrawableRes override val iconRes: Int,
        ) : AlertItem()
    }
}
