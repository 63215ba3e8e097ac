package passpromo

import androidx.fragment.app.FragmentManager
import eligibility.EligibilityChecker
import java.time.Clock
import popup.LastShownStore
import popup.PopupRule
import remoteconfig.RemoteConfigProvider

/**
 * Popup rule of the pass promotion layer: a member eligible to the pass (the pass is in the
 * member's catalog, as the other pass promotions read it) is invited once to take it, when the
 * remote config turns the layer on and no other popup was shown today.
 */
class PassPromoLayer(
    private val remoteConfig: RemoteConfigProvider,
    private val eligibilityChecker: EligibilityChecker,
    private val state: PassPromoLayerState,
    private val popupGlobalState: LastShownStore,
    private val clock: Clock
) : PopupRule {

    /**
     * A failed eligibility check (null) counts as not eligible.
     */
    override fun isEligible(): Boolean =
        remoteConfig.getNamespace("feature-flip").getBoolean(FLIP_KEY) == true &&
            !popupGlobalState.isDue(clock) &&
            !state.isShown &&
            eligibilityChecker.isEligible(PASS) == true

    override fun show(fragmentManager: FragmentManager) {
        state.isShown = true
        popupGlobalState.setLastShown(clock.instant())
        PassPromoDialogFragment().show(fragmentManager, TAG)
    }

    companion object {
        const val TAG = "PASS_PROMO_LAYER_TAG"
        const val FLIP_KEY = "pass_promo_layer"
        private const val PASS = "pass"
    }
}
