package specialoffers.ui

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import app.layers.R
import app.products.FiftySpecialOffer
import app.products.FirstMonthSpecialOffer
import app.products.SpecialOffer2
import app.products.ThirtySpecialOffer
import eligibility.EligibilityChecker
import java.time.Clock
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import logging.Logger
import net.jalvivia.android.api.xl.services.MembersService
import popup.LastShownStore
import popup.PopupRule
import popup.isRegistrationRecent
import remoteconfig.RemoteConfigProvider
import specialoffer.model.SpecialOfferData

/**
 * Popup rule of the special offer layer: it is shown once per special offer of the member's
 * catalog, while the offer runs, when no other popup was shown today and the member did not
 * register in the last day.
 */
class SpecialOfferLayer(
    remoteConfig: RemoteConfigProvider,
    private val eligibility: EligibilityChecker,
    private val membersService: MembersService,
    private val displayState: SpecialOffersState,
    private val globalDisplayState: LastShownStore,
    private val clock: Clock,
    private val resources: Resources,
    private val locale: Locale,
    private val applicationName: () -> String,
) : PopupRule {

    /**
     * The offer found by the last isEligible, which show displays.
     */
    private var offer: SpecialOffer2? = null

    override fun isEligible(): Boolean {
        offer = null
        if (globalDisplayState.isDue(clock)) return false
        if (membersService.isRegistrationRecent(clock)) return false
        val specialOffer = try {
            eligibility.getCatalog().specialOffer
        } catch (e: Exception) {
            Logger.error(e)
            null
        } ?: return false
        val now = clock.instant()
        if (now.isBefore(specialOffer.startDate.toInstant()) || !now.isBefore(specialOffer.endDate.toInstant())) return false
        val lastDisplay = displayState.getLastDisplayTimestamp()
        if (lastDisplay != null && lastDisplay >= specialOffer.startDate.toInstant().toEpochMilli()) return false
        offer = specialOffer
        return true
    }

    override fun show(fragmentManager: FragmentManager) {
        val specialOffer = offer ?: return
        if (fragmentManager.findFragmentByTag(TAG) != null) return
        displayState.setLastDisplayTimestamp(clock.millis())
        globalDisplayState.setLastShown(clock.instant())
        SpecialOffersDialogFragment.newInstance(toData(specialOffer)).show(fragmentManager, TAG)
    }

    private fun toData(specialOffer: SpecialOffer2): SpecialOfferData {
        val endDate = specialOffer.endDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withLocale(locale))
        return SpecialOfferData(
            type = specialOffer.code,
            title = resources.getString(R.string.special_offer_layer_title, applicationName()),
            offer = resources.getString(
                when (specialOffer) {
                    is ThirtySpecialOffer -> R.string.special_offer_layer_offer_30
                    is FiftySpecialOffer -> R.string.special_offer_layer_offer_50
                    is FirstMonthSpecialOffer -> R.string.special_offer_layer_offer_first_month
                }
            ),
            legalText = resources.getString(R.string.special_offer_layer_legal, endDate),
        )
    }

    companion object {
        const val TAG = "SPECIAL_OFFER_LAYER_TAG"
    }
}
