/*
 * Asks the marketing code service for a code matching the referrer and saves the returned code
 * into the campaign state.
 */
package app.installreferrer

import api.endpoints.MarketingCodeApi
import app.tracker.CampaignState
import logging.Logger
import net.jalvivia.android.api.xl.XlException

/** Sends the install referrer to the marketing code service and stores the returned marketing code. */
internal class MarketingCodeInstallReferrerPublisher(
        private val state: CampaignState,
        private val service: MarketingCodeApi) : InstallReferrerPublisher {

    override fun publish(installReferrer: String) {
        try {
            val response = service.getMarketingCode(installReferrer)
            // A failed response, a null body or a null code leaves the stored value unchanged.
            if (response.isSuccessful()) {
                response.body?.marketingCode?.let {
                    state.installReferrerMarketingCode = it
                }
            }
        } catch (exception: XlException) {
            // Only XlException is caught and logged; any other exception reaches the caller.
            Logger.error(exception)
        }
    }
}
