/*
 * Tag strings for alert options, grouped by alert kind. Each name is a channel prefix
 * (notif_desktop, notif_mobile, push or mail) followed by an event suffix, and within a group the
 * suffixes match.
 */
package notificationsettings

internal const val desktopNewMessage = "notif_desktop_new_message"
internal const val mobileNewMessage = "notif_mobile_new_message"
internal const val mailNewMessage = "mail_new_message"

internal const val desktopNewVisit = "notif_desktop_new_visit"
internal const val mobileNewVisit = "notif_mobile_new_visit"
internal const val mailNewVisit = "mail_new_visit"

internal const val desktopNewFavorite = "notif_desktop_new_favorite"
internal const val mobileNewFavorite = "notif_mobile_new_favorite"
internal const val mailNewFavorite = "mail_new_favorite"

/**
 * Mutual favorites and social events only have a mail tag.
 */
internal const val mailMutualFavorite = "mail_mutual_favorite"

internal const val mailSocialEvent = "mail_social_event"

internal const val pushDailyRecap = "push_daily_recap"
internal const val mailDailyRecap = "mail_daily_recap"

/**
 * There are four offer tags: one push tag and three mail tags.
 */
internal const val pushPromotionalOffer = "push_promotional_offer"
internal const val mailPromotionalOffer = "mail_promotional_offer"

internal const val mailGroupPromotionalOffer = "mail_group_promotional_offer"
internal const val mailPartnersPromotionalOffer = "mail_partners_promotional_offer"
