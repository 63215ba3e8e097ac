/*
 * Holds the boolean opt-in flags for an account's mail, mobile notification, push and visibility
 * settings, which JsonOptinJsonAdapter reads from and writes to JSON. Each property maps to one
 * snake_case JSON key given by its @Json name.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts.optins

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is a nullable var that defaults to null, so an instance can be built from any
 * subset of keys, and null means no value was set. The last four properties use the snake_case
 * JSON key as their Kotlin name, and the adapter must pass them under those names.
 */
@JsonClass(generateAdapter = true)
data class JsonOptin(
    @Json(name = "mail_new_message")
    var mailNewMessage: Boolean? = null,
    @Json(name = "mail_new_favorite")
    var mailNewFavorite: Boolean? = null,
    @Json(name = "mail_new_visit")
    var mailNewVisit: Boolean? = null,
    @Json(name = "mail_mutual_favorite")
    var mailMutualFavorite: Boolean? = null,
    @Json(name = "mail_daily_recap")
    var mailDailyRecap: Boolean? = null,
    @Json(name = "mail_personalized_search")
    var mailPersonalizedSearch: Boolean? = null,
    @Json(name = "mail_social_event")
    var mailSocialEvent: Boolean? = null,
    @Json(name = "vertical_visibility")
    var verticalVisibility: Boolean? = null,
    @Json(name = "mail_promotional_offer")
    var mailPromotionalOffer: Boolean? = null,
    @Json(name = "mail_partners_promotional_offer")
    var mailPartnersPromotionalOffer: Boolean? = null,
    @Json(name = "mail_group_promotional_offer")
    var mailGroupPromotionalOffer: Boolean? = null,
    @Json(name = "notif_mobile_new_message")
    var notifMobileNewMessage: Boolean? = null,
    @Json(name = "notif_mobile_new_favorite")
    var notifMobileNewFavorite: Boolean? = null,
    @Json(name = "notif_mobile_new_visit")
    var notifMobileNewVisit: Boolean? = null,
    @Json(name = "push_personalized_search")
    var push_personalized_search: Boolean? = null,
    @Json(name = "push_promotional_offer")
    var push_promotional_offer: Boolean? = null,
    @Json(name = "push_daily_recap")
    var push_daily_recap: Boolean? = null,
    @Json(name = "push_social_event")
    var push_social_event: Boolean? = null
)
