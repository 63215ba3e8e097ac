/*
 * Turns an attribution result from the Adjust SDK into a marketing code and logs each outcome as
 * an "adjust_attribution" screen event. handleAttribution runs on a new coroutine in the injected
 * context, stores the click label, and asks buildAttributionResult whether a lookup is needed. A
 * Triplet goes to fetchMarketingCode, whose callbacks either store the code and log success or log
 * a failure together with the attribution fields. The shared CampaignState carries the known
 * marketing code and tracker name between calls, so once a code is stored, later attributions are
 * not resolved again.
 */
package app.campaign

import api.endpoints.MarketingCodeApi
import app.tracker.CampaignState
import app.tracker.CustomEventTracker
import com.adjust.sdk.AdjustAttribution
import java.util.function.Supplier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.acquisition.MarketingEntity

internal class AttributionController(
    private val campaignState: CampaignState,
    private val eventLogger: CustomEventTracker,
    private val coroutineContext: CoroutineContext,
    private val serviceSupplier: Supplier<MarketingCodeApi>,
) {

    /**
     * Keys of the logged event maps; every map passed to logAttributionEvent is built from these,
     * with the registration flag added last.
     */
    companion object {
        private const val ADJUST_ATTRIBUTION_KEY = "adjust_attribution"
        private const val ORGANIC_KEY = "organic"
        private const val SUCCESS_KEY = "success"
        private const val ERROR_KEY = "error"
        private const val MARKETING_CODE_KEY = "marketing_code"
        private const val CREATIVE_KEY = "creative"
        private const val AD_GROUP_KEY = "ad_group"
        private const val CAMPAIGN_KEY = "campaign"
        private const val TRACKER_TOKEN_KEY = "tracker_token"
        private const val TRACKER_NAME_KEY = "tracker_name"
        private const val TRACKER_NAME_PREVIOUS_KEY = "tracker_name_previous"
        private const val TRACKER_NAME_NEXT_KEY = "tracker_name_next"
        private const val NETWORK_KEY = "network"
        private const val REGISTRATION_KEY = "registration"

    }

    /**
     * Copies six attribution fields into a map whose values may be null; a null attribution yields
     * an empty map, so callers can still add success and error entries to it.
     */
    fun toAttributionMap(attribution: AdjustAttribution?): Map<String, Any?> {
        return attribution?.let {
            mapOf(
                CREATIVE_KEY to it.creative,
                AD_GROUP_KEY to it.adgroup,
                CAMPAIGN_KEY to it.campaign,
                TRACKER_TOKEN_KEY to it.trackerToken,
                TRACKER_NAME_KEY to it.trackerName,
                NETWORK_KEY to it.network,
            )
        } ?: emptyMap()
    }

    /**
     * Returns the launched Job without waiting for it; the null check runs inside the coroutine,
     * so even a missing attribution is logged on the injected context.
     */
    fun handleAttribution(attribution: AdjustAttribution?) = CoroutineScope(coroutineContext).launch {
        if (attribution == null) {
            logAttributionEvent(mapOf(SUCCESS_KEY to false, ERROR_KEY to "Attribution is null"))
            return@launch
        }

        // Stored before any early return below, so the click label is kept even when a marketing
        // code is already known or the install is organic.
        attribution.clickLabel?.let { campaignState.keyadeId = it }

        val result = buildAttributionResult(attribution)

        when (result) {
            is AttributionResult.Triplet -> {
                fetchMarketingCode(
                    entity = result.entity,
                    onSuccess = { onMarketingCode(it) },
                    onError = { sendAttributionFailure(attribution, it) },
                )
            }

            is AttributionResult.Error -> {
                logAttributionEvent(result.map)
            }
        }
    }

    fun buildAttributionResult(attribution: AdjustAttribution): AttributionResult {
        // a marketing code that is already known is not resolved again
        campaignState.adjustMarketingCode?.takeIf { it.isNotEmpty() }?.let {
            // The stored tracker name is logged as the previous one, falling back to "mc:" plus
            // the stored code; for stored code "A1" and no stored name, the entry reads "mc:A1".
            return AttributionResult.Error.fromPairs(
                SUCCESS_KEY to false,
                TRACKER_NAME_PREVIOUS_KEY to (campaignState.adjustTrackerName ?: "mc:$it"),
                TRACKER_NAME_NEXT_KEY to attribution.trackerName,
                ERROR_KEY to "MarketingCode is known",
            )
        }

        val trackerName = attribution.trackerName
        // Saved before the organic check, so an organic tracker name also replaces the stored one;
        // this is skipped only when a marketing code is already known.
        campaignState.adjustTrackerName = trackerName
        // change treat case "organic" without contact backend
        if (trackerName?.equals(ORGANIC_KEY, ignoreCase = true) == true) {
            // Organic installs come back as the Error variant with success true, because that
            // variant only means "log this map and stop".
            return AttributionResult.Error.fromPairs(
                SUCCESS_KEY to true,
                ORGANIC_KEY to true,
            )
        }

        // Null markers become empty strings; with creative "c1" and both others null, the entity
        // is sent as ("c1", "", "").
        val creative = attribution.creative.orEmpty()
        val campaign = attribution.campaign.orEmpty()
        val adGroup = attribution.adgroup.orEmpty()

        // The backend is skipped only when all three markers are empty, and the logged map then
        // also carries the raw attribution fields.
        return if (creative.isEmpty() && campaign.isEmpty() && adGroup.isEmpty()) {
            AttributionResult.Error.fromMap(
                toAttributionMap(attribution),
                SUCCESS_KEY to false,
                ERROR_KEY to "No tracking markers",
            )
        } else {
            AttributionResult.Triplet(
                MarketingEntity(
                    creative = creative,
                    campaign = campaign,
                    adGroup = adGroup,
                ),
            )
        }
    }

    /**
     * Runs on the caller's thread; each failed check calls onError once and returns, so onSuccess
     * only ever receives a non-null, non-blank code.
     */
    fun fetchMarketingCode(
        entity: MarketingEntity,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        try {
            // The supplier is asked for the service on every call, not once per controller.
            val response = serviceSupplier.get().getMarketingCodeForCampaign(entity)
            if (!response.isSuccessful) {
                onError("Unhandled error with code ${response.code}")
                return
            }

            val body = response.body
            if (body == null) {
                onError("Invalid body")
                return
            }

            val code = body.marketingCode
            if (code == null) {
                onError("Marketing code is null")
                return
            }

            // Catches codes made only of whitespace, such as "  ", which pass the null check
            // above.
            if (code.isBlank()) {
                onError("Marketing code is empty")
                return
            }

            onSuccess(code)
        } catch (exception: XlException) {
            // The exception is logged here, while the caller only receives a fixed message without
            // its details.
            Logger.instance.error(exception)
            onError("Could not call marketing code service")
        }
    }

    fun sendAttributionFailure(
        attribution: AdjustAttribution?,
        error: String,
    ) {
        // Attribution fields come first, so the success and error entries are added on top of
        // them.
        logAttributionEvent(
            toAttributionMap(attribution) + mapOf(
                SUCCESS_KEY to false,
                ERROR_KEY to error,
            ),
        )
    }

    fun onMarketingCode(marketingCode: String) {
        // Storing the code makes every later buildAttributionResult return the "MarketingCode is
        // known" map instead of fetching.
        campaignState.adjustMarketingCode = marketingCode
        logAttributionEvent(
            mapOf(
                SUCCESS_KEY to true,
                ORGANIC_KEY to false,
                MARKETING_CODE_KEY to marketingCode,
            ),
        )
    }

    fun logAttributionEvent(map: Map<String, Any?>) {
        // Read at log time, so the flag reflects the registration state when the event is sent,
        // not when the attribution arrived.
        val registered = campaignState.registered

        eventLogger.trackScreen(
            ADJUST_ATTRIBUTION_KEY,
            if (registered != null) map.plus(REGISTRATION_KEY to registered) else map,
        )
    }

    /**
     * Result of buildAttributionResult: Triplet carries the entity to resolve, while Error carries
     * a finished map that is only logged.
     */
    sealed class AttributionResult {
        data class Triplet(val entity: MarketingEntity) : AttributionResult()
        data class Error(val map: Map<String, Any?>) : AttributionResult() {
            companion object Factory {
                /**
                 * Pair entries override map entries with the same key, because the right-hand map
                 * wins in Kotlin map addition.
                 */
                fun fromMap(
                    map: Map<String, Any?>,
                    vararg pairs: Pair<String, Any?>,
                ): Error =
                    Error(map + mapOf(*pairs))

                fun fromPairs(vararg pairs: Pair<String, Any?>): Error =
                    Error(mapOf(*pairs))
            }
        }
    }

}
