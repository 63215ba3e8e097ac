/*
 * Decides whether the promo layer may open, and opens it. isEligible chains its checks with
 * short-circuit &&, so the quota request only runs once the cheaper local checks pass.
 * isPassAllowed, which runs just before that request, leaves its answer in isEligibleToPass. show
 * is meant to follow a true isEligible: it stamps the current time in both the layer's own store
 * and the global popup store, then opens MimeTiaLayerDialog with the stored flag.
 */
package mimetia

import androidx.fragment.app.FragmentManager
import eligibility.EligibilityChecker
import java.time.Clock
import java.time.temporal.ChronoUnit
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService
import popup.LastShownStore
import popup.PopupRule
import popup.isRegistrationRecent
import api.endpoints.GalbeZaQuotaApi

class GalbeZaPopupRule(
    private val displayState: GalbeZaDisplayState,
    private val quotasService: GalbeZaQuotaApi,
    private val eligibilityChecker: EligibilityChecker,
    private val membersService: MembersService,
    private val popupGlobalState: LastShownStore,
    private val clock: Clock
) : PopupRule {

    /**
     * Stays false until isPassAllowed runs, so calling show without a prior isEligible opens the
     * non-pass description.
     */
    private var isEligibleToPass = false

    override fun isEligible() =
        isPopupGloballyDisabled().not() &&
            isMemberExcluded().not() &&
            hasNoRecentDisplay() &&
            isPassAllowed() &&
            hasNoQuotaLeft()

    override fun show(fragmentManager: FragmentManager) {
        displayState.latestDisplayDate = clock.instant()
        popupGlobalState.setLastShown(clock.instant())
        // isEligibleToPass holds the pass eligibility recorded by isPassAllowed during isEligible.
        MimeTiaLayerDialog.show(fragmentManager, isEligibleToPass, PROMO_LAYER_TAG)
    }

    private fun isMemberExcluded() = membersService.isRegistrationRecent(clock)

    private fun isPassAllowed(): Boolean {
        // A null answer from the checker counts as not allowed.
        return (eligibilityChecker.isEligible("pass") ?: false).also { isEligibleToPass = it }
    }

    private fun hasNoRecentDisplay(): Boolean {
        // Null means never shown, so the check passes; otherwise the last display must be strictly
        // older than 15 days. For example, a layer shown at noon on day 0 stays blocked until just
        // after noon on day 15.
        return displayState.latestDisplayDate
            ?.isBefore(clock.instant().minus(DISPLAY_COOLDOWN_DAYS, ChronoUnit.DAYS)) ?: true
    }

    // Any failure while loading or reading the quotas is logged and counts as quota left.
    private fun hasNoQuotaLeft(): Boolean {
        return try {
            val response = try {
                quotasService.getQuotas()
            } catch (exception: XlException) {
                throw IllegalStateException("Network error", exception)
            }
            if (!response.isSuccessful) {
                throw IllegalStateException("Request not successful (${response.code})", response.cause)
            }
            // The null-body exception is rewrapped as a parsing error here; only exactly zero
            // remaining counts as no quota left.
            try {
                val quotas = response.body ?: throw IllegalStateException("Body is null", response.cause)
                quotas.remaining == 0
            } catch (throwable: Throwable) {
                throw IllegalStateException("Parsing error", throwable)
            }
        } catch (exception: IllegalStateException) {
            Logger.log(exception, "galbeza quotas not found ")
            false
        }
    }

    private fun isPopupGloballyDisabled() = popupGlobalState.isDue(clock)

    companion object {
        private const val PROMO_LAYER_TAG = "SUPER_MESSAGE_PROMO_LAYER_TAG"
        private const val DISPLAY_COOLDOWN_DAYS = 15L
    }
}
