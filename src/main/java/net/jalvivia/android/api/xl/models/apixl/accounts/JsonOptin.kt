/*
 * Holds a user's mail and push opt-in choices plus an inbox-moderation consent flag. Every field
 * is nullable and defaults to null, so an absent choice stays distinct from false. Keys without
 * @Json already match their JSON names.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonOptin(
    @Json(name = "mail_partners_promotional_offer")
    var mailPartnersPromotionalOffer: Boolean? = null,

    @Json(name = "mail_promotional_offer")
    var mailPromotionalOffer: Boolean? = null,

    @Json(name = "mail_group_promotional_offer")
    var mailGroupPromotionalOffer: Boolean? = null,

    @Json(name = "mail_daily_recap")
    var mailDailyRecap: Boolean? = null,

    @Json(name = "mail_social_event")
    var mailSocialEvent: Boolean? = null,

    var push_promotional_offer: Boolean? = null,

    var push_daily_recap: Boolean? = null,

    var push_social_event: Boolean? = null,

    @Json(name = "allow_access_to_inbox_for_moderation")
    var allowAccessToInboxForModeration: Boolean? = null,
)
