package app.configuration.remote

import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonAudioPrompts
import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonConfigurations
import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonDistance
import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonRegformLegals
import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonSocialEventConfiguration
import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonSpecialOffersOnSite

import meldalio.MeldaLioConstants

import remoteconfig.DefaultsRemoteConfig
import remoteconfig.MutableRemoteConfig
import remoteconfig.RemoteConfigProvider

/**
 * Copies a fetched JsonConfigurations into named remote config namespaces, replacing each
 * namespace's values as a whole.
 */
internal class RemoteConfigSyncImpl constructor(
    private val remoteConfig : RemoteConfigProvider,
    private val mutableRemoteConfig: MutableRemoteConfig,
    private val ixleNorSteps: () -> Set<String>,
    private val peldaNiaSteps: () -> Set<String>
) : (JsonConfigurations) -> Unit {

    override fun invoke(config: JsonConfigurations) {
        sync(config)
    }

    fun sync(config: JsonConfigurations) {
        // Server feature flips are merged with default overrides, and the overrides win on key
        // clashes because they are on the right of the plus. When debug_experimental is true, no
        // overrides are added and server values stand as sent.
        mutableRemoteConfig.replaceValues("feature-flip",
                config.featureFlipping +
                        if (remoteConfig.getNamespace("__internal__").getBoolean("debug_experimental") == true)
                            emptyMap()
                        else
                            MeldaLioConstants.getDefaultOverrides())

        mutableRemoteConfig.replaceValues("ADVERTISING", mapOf(
                "profile_swipe_interstitial" to config.ads?.slots?.profileSwipeH2LInterstitialId))

        mutableRemoteConfig.replaceValues("ALGOLIA", mapOf(
                "algolia_api_key" to config.algoliaConfiguration?.jsonAlgoliaApiKey,
                "algolia_application_id" to config.algoliaConfiguration?.jsonAlgoliaApplicationId))

        mutableRemoteConfig.replaceValues("captcha", mapOf(
                "CAPTCHA_PREF_KEY_CAPTCHA_LOGIN" to config.captcha?.captchaLogin,
                "CAPTCHA_PREF_KEY_CAPTCHA_REGFORM" to config.captcha?.captchaRegform,
                "password_recovery_publickey" to config.captcha?.passwordRecoveryPublickey))

        // These four namespaces take the server maps directly, with no renaming of keys.
        mutableRemoteConfig.replaceValues("upload_photo", config.uploadPhoto)
        // A missing section yields an empty map, so that namespace is still replaced and earlier
        // values are cleared.
        mutableRemoteConfig.replaceValues("audio_prompts", config.audioPrompts?.let { audioPrompts(it) }.orEmpty())
        mutableRemoteConfig.replaceValues("link", config.urls)
        mutableRemoteConfig.replaceValues("version", config.versions)
        mutableRemoteConfig.replaceValues("social_events", config.zalviZa?.let { socialEventParams(it) }.orEmpty())
        // Later maps override earlier ones on key clashes, so max_density, local_cmk and
        // free_criteria take precedence over the brand, distance and offer entries. When
        // free_criteria is absent it is stored as an empty string rather than null.
        mutableRemoteConfig.replaceValues("defaults", (brandInfo(config) +
                (config.defaults?.jsonRegional?.jsonDistance?.let { distanceParams(it) }.orEmpty()) +
                (config.specialOffersOnSite?.let { specialOffersParams(it) }.orEmpty()) +
                emptyMap()) +
                mapOf(
                        "max_density" to config.defaults?.maxDensity,
                        "local_cmk" to config.defaults?.localCmk,
                        "free_criteria" to config.search?.freeCriteria?.joinToString().orEmpty()
                ))

        // Only the type of each legal document is kept.
        mutableRemoteConfig.replaceValues("legals", config.regformLegals?.let { legalsParams(it) }.orEmpty())
        mutableRemoteConfig.replaceValues("affiny", mapOf(
                "package_name" to config.affiny?.packageName))

        mutableRemoteConfig.replaceValues("new_deal", mapOf(
                "contact_filter_eligibility_mode" to config.newDealConfiguration?.contactFilterEligibilityMode))

        // The capture step overrides are set after the replaceValues calls on every sync. The
        // casts throw ClassCastException if remoteConfig is not a DefaultsRemoteConfig.
        mutableRemoteConfig.replaceValues("regform", mapOf(
                "reg_survey_threshold" to config.regform?.regSurveyThreshold))

        (remoteConfig as DefaultsRemoteConfig).setOverrides("profile-capture", mapOf("steps" to ixleNorSteps()))
        (remoteConfig as DefaultsRemoteConfig).setOverrides("affinity-capture", mapOf("steps" to peldaNiaSteps()))
    }

    private fun audioPrompts(prompts: JsonAudioPrompts): Map<String, Any?> = mapOf(
        "max_duration" to prompts.maxDuration,
        "min_duration" to prompts.minDuration)

    private fun brandInfo(configurations: JsonConfigurations): Map<String, Any?> = mapOf(
        "default_locale" to configurations.defaultLocale,
        "brand" to configurations.brand,
        "brand_formatted" to configurations.brandFormatted,
        "is_senior" to configurations.senior,
        "vertical_brand_name" to configurations.verticalBrandName,
        "incognito_display_count" to configurations.incognitoDisplayCount,
        "support_email" to configurations.supportEmail
    )

    /**
     * The distance options are flattened into one comma-separated string, for example ["5", "10"]
     * becomes "5, 10".
     */
    private fun distanceParams(distance: JsonDistance): Map<String, Any?> = mapOf(
        "regional_distance_value" to distance.value,
        "regional_distance_unit" to distance.unit,
        "regional_distance_option" to distance.options.joinToString()
    )

    private fun legalsParams(legals: JsonRegformLegals) : Map<String, Any?> = mapOf(
        "terms" to legals.terms?.type,
        "sensitive_data" to legals.sensitiveData?.type,
        "partners" to legals.partners?.type)

    private fun socialEventParams(configuration: JsonSocialEventConfiguration) : Map<String, Any?> = mapOf(
        "default_country_id" to configuration.defaultCountryId,
        "cgv" to configuration.cgv
    )

    private fun specialOffersParams(site: JsonSpecialOffersOnSite) : Map<String, String?> = mapOf(
        "special_offer_on_site_price" to site.aggressivePromoPrice)
}
