/*
 * Decides whether the marketing opt-in popup may be shown, and shows it. isEligible returns false
 * when the shared popup store's isDue returns true or the member registered recently. Otherwise it
 * asks shouldShowPopup, which fetches the current opt-ins and keeps them in three fields that show
 * later passes to MarketingDialog. isEligible must therefore run before show, or the dialog gets
 * null flags. show records the display in MarketingLayerState and in the shared store before
 * opening the dialog.
 */
package marketing.layer

import androidx.fragment.app.FragmentManager
import api.endpoints.AccountApi
import logging.Logger
import java.time.Clock
import java.time.Duration
import java.time.Instant
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService
import popup.LastShownStore
import popup.PopupRule
import popup.isRegistrationRecent

class MarketingPopupPolicy(
    private val state: MarketingLayerState,
    private val accountService: AccountApi,
    private val membersService: MembersService,
    private val popupGlobalState: LastShownStore,
    private val clock: Clock
) : PopupRule {

    /**
     * Written by shouldShowPopup and read by show. A field stays null when the server omits its
     * key or the whole map.
     */
    private var personalizedSearchOptin: Boolean? = null
    private var promotionalOfferOptin: Boolean? = null
    private var socialEventOptin: Boolean? = null

    override fun isEligible(): Boolean {
        if (popupGlobalState.isDue(clock)) return false
        if (membersService.isRegistrationRecent(clock)) return false
        return shouldShowPopup()
    }

    override fun show(fragmentManager: FragmentManager) {
        state.hasBeenDisplayed = true
        state.displayCount++
        state.lastDisplayedDate = Instant.now(clock).toEpochMilli()
        popupGlobalState.setLastShown(clock.instant())
        val marketingLayer = MarketingDialog.newInstance(personalizedSearchOptin, promotionalOfferOptin, socialEventOptin)
        marketingLayer.show(fragmentManager, TAG)
    }

    private fun shouldShowPopup(): Boolean {
        return try {
            // This is a blocking call inside a non-suspending function, so isEligible waits for
            // the answer. An XlException ends in false.
            val optinsRequestResponse = accountService.getOptins()
            val optins = optinsRequestResponse.body
            if (optins == null) {
                false
            } else {
                personalizedSearchOptin = optins.optins?.get(PERSONALIZED_SEARCH_KEY)
                promotionalOfferOptin = optins.optins?.get(PROMOTIONAL_OFFER_KEY)
                socialEventOptin = optins.optins?.get(SOCIAL_EVENT_KEY)
                if (personalizedSearchOptin == true || promotionalOfferOptin == true || socialEventOptin == true) {
                    // At least one optin is already enabled
                    return false
                }
                // For example, one earlier display 12 days ago passes the 10-day wait. After two
                // or more displays, 12 days falls short of the 30 days needed. A count of zero or
                // below gives false.
                if (state.hasBeenDisplayed) {
                    val lastDisplayedDateInstant =
                        Instant.ofEpochMilli(state.lastDisplayedDate)
                    val duration: Duration = Duration.between(lastDisplayedDateInstant, Instant.now(clock))
                    return when (state.displayCount) {
                        1 -> duration >= ONE_DISPLAY_DELAY
                        in 2..Int.MAX_VALUE -> duration >= REPEAT_DELAY
                        else -> false
                    }
                }
                    // Before the first display, each check that gets this far adds one connection.
                    // The counts 1 and 2 return false, and the third check, at count 3, allows the
                    // popup.
                    state.connectionCount++
                    if (state.connectionCount < MAX_DISPLAY_COUNT) return false
                true
            }
        } catch (e: XlException) {
            Logger.error(e)
            false
        }
    }

    companion object {
        const val TAG = "MARKETING_POPUP_TAG"
        private val ONE_DISPLAY_DELAY = Duration.ofDays(10)
        private val REPEAT_DELAY = Duration.ofDays(30)
        private const val MAX_DISPLAY_COUNT = 3
        /**
         * These strings serve both as server opt-in names and as dialog argument keys.
         */
        const val PERSONALIZED_SEARCH_KEY = "mail_personalized_search"
        const val PROMOTIONAL_OFFER_KEY = "mail_promotional_offer"
        const val SOCIAL_EVENT_KEY = "mail_social_event"
    }
}
