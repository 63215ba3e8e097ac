/*
 * Sends events, user properties and the user id to FirebaseAnalytics, and maps one nullable switch
 * onto both consent and collection. Every logged event gets site parameters added from the brand,
 * the locale and a fixed version string. The env value is worked out again on each event from
 * remote config.
 */
package app.tracker

import android.content.Context
import android.os.Bundle
import brand.BrandResources
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.setConsent
import remoteconfig.RemoteConfigProvider
import java.util.Locale

class TagManagerLoggerImpl(
    private val analytics: FirebaseAnalytics,
    private val brand: BrandResources,
    private val locale: Locale,
    private val remoteConfig: RemoteConfigProvider,
    private val prodXlAuthority: String
) : EventTracker2 {

    override fun setAnalyticsEnabled(enabled: Boolean?) {
        // When the value is null, the call does nothing at all, so earlier consent and collection
        // settings stay in force.
        enabled?.let {
            val consentStatus =
                if (enabled == true) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED

            // All four consent types get the same status, so a grant or a denial covers ad
            // storage, analytics storage, ad personalization and ad user data together.
            analytics.setConsent {
                adStorage = consentStatus
                analyticsStorage = consentStatus
                adPersonalization = consentStatus
                adUserData = consentStatus
            }

            analytics.setAnalyticsCollectionEnabled(enabled == true)
        }
    }

    override fun setUserProperty(key: String, value: String) = analytics.setUserProperty(key, value)

    override fun setUserId(id: String) = analytics.setUserId(id)

    /**
     * Changes the caller's bundle in place and overwrites any of the five site keys it already
     * holds.
     */
    private fun addSiteParams(bundle: Bundle) = bundle.apply {
        putString("site_country", brand.getSiteCountry())
        putString("site_version", SITE_VERSION)
        putString("site_language", locale.language)
        putString("env", resolveEnvironment())
        putString("brand_name", brand.getBrandName())
    }

    private fun resolveEnvironment(): String {
        val authority =
            remoteConfig.getNamespace("__internal__").getString("api_xl_authorities")
        // Only an exact match with prodXlAuthority gives "prod". Any other value, including an
        // empty one, gives "dev".
        return if (authority == prodXlAuthority) "prod" else "dev"
    }

    override fun logEvent(name: String, params: Bundle) = analytics.logEvent(name, addSiteParams(params))

    companion object {

        const val SITE_VERSION = "android_app"

        fun create(
            context: Context?,
            brand: BrandResources,
            locale: Locale,
            remoteConfig: RemoteConfigProvider,
            prodXlAuthority: String
        ): TagManagerLoggerImpl {
            // A null context throws NullPointerException here, even though the parameter type
            // accepts null.
            return TagManagerLoggerImpl(
                FirebaseAnalytics.getInstance(context!!),
                brand,
                locale,
                remoteConfig,
                prodXlAuthority
            )
        }
    }
}
