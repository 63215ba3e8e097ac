/*
 * Implements FeatureToggles on top of the OneTrust headless SDK. Flag reads query consent status
 * by SDK id or group id and convert the integer result through toConsentBoolean. Observers are
 * lifecycle-bound broadcast receivers filtered on the id. bindActivity and showWithCallbacks each
 * start a fresh SDK instance through startSdk, which loads UI parameters from an asset, and then
 * show the preference center or banner on success. Both paths share the sdk field: reads create it
 * lazily, and every startSdk call replaces it.
 */
package onetrust

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.flags.FeatureToggles
import app.flags.FlagCallbacks
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import java.io.IOException
import java.util.Locale
import timber.log.Timber
import net.jalvivia.android.sdk.consent.impl.ConsentLifecycleObserver
import net.jalvivia.android.sdk.consent.impl.ConsentReceiver
import onetrust.ConsentValues.toConsentBoolean
import org.json.JSONException
import org.json.JSONObject

class OneTrustConsent(
    private val context: Context,
    private val id: String
) : FeatureToggles {

    /**
     * Null until the first read through sdkNonNull or the first startSdk call. startSdk overwrites
     * it with a new instance on every call.
     */
    private var sdk: OTPublishersHeadlessSDK? = null

    /**
     * Creates and caches an instance on first access if none exists. It does not call startSDK, so
     * reads before any start query an unstarted instance.
     */
    private val sdkNonNull: OTPublishersHeadlessSDK
        get() = sdk ?: OTPublishersHeadlessSDK(context).also { sdk = it }

    /**
     * The receiver gets the literal key "groupId", while the filter's action is the group id value
     * itself. Only broadcasts whose action equals that id reach the observer.
     */
    override fun observeFlag(lifecycle: Lifecycle, groupId: String, observer: (Boolean) -> Unit) =
        lifecycle.addObserver(
            ConsentLifecycleObserver(
                context,
                ConsentReceiver("groupId", observer),
                IntentFilter(groupId)
            )
        )

    /**
     * The parameter id shadows the constructor's id, so the SDK id passed in is queried. A status
     * of 1 returns true, 0 returns false, and -1 or any other value returns null.
     */
    override fun readFlag(id: String) =
        sdkNonNull.getConsentStatusForSDKId(id).toConsentBoolean.also {
            Timber.tag("Consent").i("Read: id=$id, value=$it")
        }

    /**
     * Same as observeFlag, but the receiver is given the literal key "id" and the filter action is
     * the SDK id.
     */
    override fun observeSdkFlag(lifecycle: Lifecycle, id: String, observer: (Boolean) -> Unit) =
        lifecycle.addObserver(
            ConsentLifecycleObserver(
                context,
                ConsentReceiver("id", observer),
                IntentFilter(id)
            )
        )

    /**
     * The integer from isBannerShown goes through the same 1, 0 and -1 mapping, so unknown values
     * give null.
     */
    override val enabledOverride: Boolean? get() =
        sdkNonNull.isBannerShown(context).toConsentBoolean

    /**
     * Starts a new SDK and shows the preference center only on success. On failure it only logs.
     */
    override fun bindActivity(activity: Activity) = startSdk(
        { _ ->
            Timber.tag("Consent").w("Not able to start preference manager")
        },
        { sdk ->
            if (activity is AppCompatActivity && !activity.supportFragmentManager.isStateSaved) {
                sdk.showPreferenceCenterUI(activity)
            }
        },
    )

    override val defaultValue: Boolean? get() = sdkNonNull.shouldShowBanner()

    override fun readFlagOverride(groupId: String): Boolean? =
        sdkNonNull.getConsentStatusForGroupId(groupId).toConsentBoolean.also {
            Timber.tag("Consent").i("Read: groupId=$groupId, value=$it")
        }

    /**
     * On start failure the caller is told onAccept, so its flow continues without a banner. On
     * success, onDecline fires when the banner appears and onShown fires on any of six closing or
     * choice events.
     */
    override fun showWithCallbacks(activity: Activity, listener: FlagCallbacks) = startSdk(
        { _ ->
            listener.onAccept()
            Timber.tag("Consent").w("Not able to start banner")
        },
        { sdk ->
            fun OTPublishersHeadlessSDK.completeAndAttach() {
                listener.onShown()
                addEventListener(OneTrustBannerListener())
            }

            sdk.addEventListener(object : OneTrustListenerAdapter() {
                override fun onHideBanner() = sdk.completeAndAttach()
                override fun onPreferenceCenterConfirmChoices() = sdk.completeAndAttach()
                override fun onPreferenceCenterAcceptAll() = sdk.completeAndAttach()
                override fun onPreferenceCenterRejectAll() = sdk.completeAndAttach()
                override fun onBannerClickedRejectAll() = sdk.completeAndAttach()
                override fun onBannerClickedAcceptAll() = sdk.completeAndAttach()
                override fun onShowBanner(reason: OTUIDisplayReason?) = listener.onDecline()
            })

            if (activity is AppCompatActivity && !activity.supportFragmentManager.isStateSaved) {
                // Uses the same guard as bindActivity; the 0 argument is passed through as given.
                sdk.setupUI(activity, 0)
            }
        },
    )

    /**
     * Every "PRIMARY_COLOR" token in the asset is replaced with the brand colour string before
     * parsing. An IO or JSON failure is logged, and the builder is returned unchanged so the SDK
     * still starts with default UX params.
     */
    private fun OTUXParams.OTUXParamsBuilder.applyUiParams(): OTUXParams.OTUXParamsBuilder {
        try {
            val text = context.assets.open("ot_ui_params.json").bufferedReader().use { it.readText() }
            val primaryColor = context.getString(R.string.color_brand_value)
            val jsonObject = JSONObject(text.replace("PRIMARY_COLOR", primaryColor))

            return setUXParams(jsonObject)
        } catch (e: IOException) {
            Timber.e(e)
        } catch (e: JSONException) {
            Timber.e(e)
        }
        return this
    }

    /**
     * Each call creates its own SDK instance and passes that same instance to whichever callback
     * startSDK invokes.
     */
    private fun startSdk(
        onFailureAction: (OTPublishersHeadlessSDK) -> Unit,
        onSuccessAction: (OTPublishersHeadlessSDK) -> Unit
    ) {
        val builder = OTUXParams.OTUXParamsBuilder.newInstance().applyUiParams()
        val params = builder
            .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR")
            .build()
        val sdk = OTPublishersHeadlessSDK(context)
        // Both country and language come from the default locale, so en_US sends country "US" and
        // language "en".
        val locale = Locale.getDefault()

        val sdkParams = OTSdkParams.SdkParamsBuilder.newInstance()
            .setOTCountryCode(locale.country)
            .setOTUXParams(params)
            .shouldCreateProfile("true")
            .build()

        sdk.startSDK(CDN_DOMAIN, id, locale.language, sdkParams, object : OTCallback {
            override fun onSuccess(response: OTResponse) {
                onSuccessAction(sdk)
            }

            override fun onFailure(response: OTResponse) {
                Timber.w(response.toString())
                onFailureAction(sdk)
            }
        })
        // Later reads through sdkNonNull use this instance, and the previously stored one is no
        // longer referenced here.
        this.sdk = sdk
    }

    companion object {
        /**
         * Passed to startSDK as the domain from which the SDK loads its data.
         */
        const val CDN_DOMAIN = "cdn.cookielaw.org"
    }
}
