/*
 * Copies a downloaded JsonConfigurations into a RemoteConfigStore, one namespace at a time, and
 * then sets step overrides on the provider. Invoking the object runs sync, so it fits any
 * parameter of type (JsonConfigurations) -> Unit. Most namespaces get a map whose values are read
 * through null-safe chains, so an absent section yields null entries or, where orEmpty is used, an
 * empty map. The provider is read for a debug flag and must also be a RemoteConfigOverrides for
 * the last step.
 */
package app.configuration.remote

import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonAudioPrompts
import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonConfigurations
import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonDistance
import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonRegformLegals
import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonSocialEventConfiguration
import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonSpecialOffersOnSite

import meldalio.DEFAULT_OVERRIDES

import remoteconfig.RemoteConfigOverrides
import remoteconfig.RemoteConfigProvider
import remoteconfig.RemoteConfigStore

internal class RemoteConfigSyncImpl constructor(
    private val remoteConfig : RemoteConfigProvider,
    private val mutableRemoteConfig: RemoteConfigStore,
    private val ixleNorSteps: () -> Set<String>,
    private val peldaNiaSteps: () -> Set<String>
) : (JsonConfigurations) -> Unit {

    override fun invoke(config: JsonConfigurations) {
        sync(config)
    }

    fun sync(config: JsonConfigurations) {
        // Map plus lets the right side win on duplicate keys, so unless __internal__
        // debug_experimental is true, DEFAULT_OVERRIDES replaces any server flag with the same
        // key. With the flag set, the server values go through unchanged.
        mutableRemoteConfig.replaceValues("feature-flip",
                config.jsonFeatureFlipping +
                        if (remoteConfig.getNamespace("__internal__").getBoolean("debug_experimental") == true)
                            emptyMap()
                        else
                            DEFAULT_OVERRIDES)

        // Only the profile swipe interstitial id is taken from the ad slots, and it is null if
        // jsonAds or slots is absent.
        mutableRemoteConfig.replaceValues("ADVERTISING", mapOf(
                "profile_swipe_interstitial" to config.jsonAds?.slots?.profileSwipeH2LInterstitialId))

        mutableRemoteConfig.replaceValues("ALGOLIA", mapOf(
                "algolia_api_key" to config.jsonAlgoliaConfiguration?.jsonAlgoliaApiKey,
                "algolia_application_id" to config.jsonAlgoliaConfiguration?.jsonAlgoliaApplicationId))

        mutableRemoteConfig.replaceValues("captcha", mapOf(
                "CAPTCHA_PREF_KEY_CAPTCHA_LOGIN" to config.jsonCaptcha?.captchaLogin,
                "CAPTCHA_PREF_KEY_CAPTCHA_REGFORM" to config.jsonCaptcha?.captchaRegform,
                "password_recovery_publickey" to config.jsonCaptcha?.password_recovery_publickey))

        mutableRemoteConfig.replaceValues("upload_photo", config.jsonUploadPhoto)
        // A missing audio_prompts section gives an empty map rather than null entries.
        mutableRemoteConfig.replaceValues("audio_prompts", config.audio_prompts?.let { audioPrompts(it) }.orEmpty())
        mutableRemoteConfig.replaceValues("link", config.jsonUrls)
        mutableRemoteConfig.replaceValues("version", config.jsonVersions)
        mutableRemoteConfig.replaceValues("social_events", config.jsonSocialEventConfiguration?.let { socialEventParams(it) }.orEmpty())
        // The defaults map is built left to right with plus, so on a shared key the later map
        // wins, and the three fixed keys come last. free_criteria joins the list with the default
        // ", " separator and becomes an empty string when search or its criteria are missing.
        mutableRemoteConfig.replaceValues("defaults", (brandInfo(config) +
                (config.jsonDefaults?.jsonRegional?.jsonDistance?.let { distanceParams(it) }.orEmpty()) +
                (config.jsonSpecialOffersOnSite?.let { specialOffersParams(it) }.orEmpty()) +
                emptyMap()) +
                mapOf(
                        "max_density" to config.jsonDefaults?.max_density,
                        "local_cmk" to config.jsonDefaults?.local_cmk,
                        "free_criteria" to config.search?.freeCriteria?.joinToString().orEmpty()
                ))

        mutableRemoteConfig.replaceValues("legals", config.jsonRegformLegals?.let { legalsParams(it) }.orEmpty())
        mutableRemoteConfig.replaceValues("affiny", mapOf(
                "package_name" to config.jsonAffiny?.packageName))

        mutableRemoteConfig.replaceValues("new_deal", mapOf(
                "contact_filter_eligibility_mode" to config.jsonNewDealConfiguration?.contactFilterEligibilityMode))

        // The capture step overrides are set after the replaceValues calls on every sync. The
        // cast throws ClassCastException if remoteConfig is not a RemoteConfigOverrides.
        mutableRemoteConfig.replaceValues("regform", mapOf(
                "reg_survey_threshold" to config.jsonRegForm?.regSurveyThreshold))

        (remoteConfig as RemoteConfigOverrides).setOverrides("profile-capture", mapOf("steps" to ixleNorSteps()))
        // The cast above smart-casts the private val remoteConfig, so no second cast is needed
        // here. Both step sets are read from their suppliers anew on each sync.
        remoteConfig.setOverrides("affinity-capture", mapOf("steps" to peldaNiaSteps()))
    }

    private fun audioPrompts(prompts: JsonAudioPrompts): Map<String, Any?> = mapOf(
        "max_duration" to prompts.max_duration,
        "min_duration" to prompts.min_duration)

    private fun brandInfo(configurations: JsonConfigurations): Map<String, Any?> = mapOf(
        "default_locale" to configurations.default_locale,
        "brand" to configurations.brand,
        "brand_formatted" to configurations.brand_formatted,
        "is_senior" to configurations.is_senior,
        "vertical_brand_name" to configurations.verticalBrandName,
        "incognito_display_count" to configurations.incognitoDisplayCount,
        "support_email" to configurations.supportEmail
    )

    /**
     * Options are flattened to one string, so a list of a and b becomes "a, b".
     */
    private fun distanceParams(distance: JsonDistance): Map<String, Any?> = mapOf(
        "regional_distance_value" to distance.value,
        "regional_distance_unit" to distance.unit,
        "regional_distance_option" to distance.options.joinToString()
    )

    /**
     * Only the type of each legal section is kept, and an absent section gives a null value under
     * its key.
     */
    private fun legalsParams(legals: JsonRegformLegals) : Map<String, Any?> = mapOf(
        "terms" to legals.terms?.type,
        "sensitive_data" to legals.sensitiveData?.type,
        "partners" to legals.partners?.type)

    private fun socialEventParams(configuration: JsonSocialEventConfiguration) : Map<String, Any?> = mapOf(
        "default_country_id" to configuration.defaultCountryId,
        "cgv" to configuration.cgv
    )

    /**
     * Typed Map<String, String?>, which still fits the Map<String, Any?> plus chain that builds
     * the defaults namespace.
     */
    private fun specialOffersParams(site: JsonSpecialOffersOnSite) : Map<String, String?> = mapOf(
        "special_offer_on_site_price" to site.aggressivePromoPrice)
}
