/*
 * Describes the server's configuration payload as an immutable value that Moshi decodes from JSON,
 * with each property filled from one top-level key.
 */
package net.jalvivia.android.api.xl.models.apixl.configurations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonConfigurations(
    @Json(name = "upload_max_filesize")
    val uploadMaxFilesize: Int? = null,

    val default_locale: String? = null,
    val brand: String? = null,
    val brand_formatted: String? = null,

    val is_senior: Boolean? = null,

    @Json(name = "vertical_brand_name")
    val verticalBrandName: String? = null,

    @Json(name = "upload_photo")
    val jsonUploadPhoto: Map<String, String> = emptyMap(),

    val audio_prompts: JsonAudioPrompts? = null,

    @Json(name = "feature_flipping")
    val jsonFeatureFlipping: Map<String, Boolean> = emptyMap(),

    @Json(name = "algolia")
    val jsonAlgoliaConfiguration: JsonAlgoliaConfiguration? = null,

    @Json(name = "versions")
    val jsonVersions: Map<String, String> = emptyMap(),

    @Json(name = "urls")
    val jsonUrls: Map<String, String> = emptyMap(),

    @Json(name = "defaults")
    val jsonDefaults: JsonDefaults? = null,

    @Json(name = "social_events")
    val jsonSocialEventConfiguration: JsonSocialEventConfiguration? = null,

    @Json(name = "advertising")
    val jsonAds: JsonAds? = null,

    @Json(name = "background_monitoring")
    val jsonBackgroundMonitoring: JsonBackgroundMonitoring? = null,

    @Json(name = "incognito_display_count")
    val incognitoDisplayCount: Int? = null,

    @Json(name = "so_on_site")
    val jsonSpecialOffersOnSite: JsonSpecialOffersOnSite? = null,

    @Json(name = "captcha")
    val jsonCaptcha: JsonCaptcha? = null,

    @Json(name = "affiny")
    val jsonAffiny: JsonAffiny? = null,

    @Json(name = "regform_legals")
    val jsonRegformLegals: JsonRegformLegals? = null,

    @Json(name = "newdeal_configuration")
    val jsonNewDealConfiguration: JsonNewDealConfiguration? = null,

    @Json(name = "search")
    val search: JsonSearch? = null,

    @Json(name = "termination_form")
    val terminationForm: String? = null,

    @Json(name = "regform")
    val jsonRegForm: JsonRegForm? = null,

    @Json(name = "support_email")
    val supportEmail: String? = null,
)
