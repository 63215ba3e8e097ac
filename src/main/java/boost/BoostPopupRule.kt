package boost

import androidx.fragment.app.FragmentManager
import api.endpoints.BoostApi
import java.time.Clock
import logging.Logger
import net.jalvivia.android.api.xl.models.apixl.boosts.Boost
import net.jalvivia.android.api.xl.models.apixl.boosts.BoostStatus
import net.jalvivia.android.api.xl.services.MembersService
import popup.PopupRule
import popup.isRegistrationRecent
import remoteconfig.RemoteConfigProvider

/**
 * Popup rule of the boost results layer: once a boost has ended, its results (the notifications it
 * brought) are shown once, on the discover screen or when no screen is given, unless the member
 * registered in the last day.
 */
class BoostPopupRule(
    private val boostService: BoostApi,
    private val membersService: MembersService,
    private val boostLayerState: BoostLayerState,
    private val clock: Clock,
    remoteConfig: RemoteConfigProvider,
    private val screenTag: String? = null
) : PopupRule {

    /**
     * The ended boost found by the last isEligible, which show reports.
     */
    private var endedBoost: Boost? = null

    override fun isEligible(): Boolean {
        endedBoost = null
        if (screenTag != null && screenTag != DISCOVER_PATH) return false
        if (membersService.isRegistrationRecent(clock)) return false
        val last = try {
            boostService.getBoosts(BoostStatus.ENDED).body?.boosts
        } catch (t: Throwable) {
            Logger.error(t)
            null
        }?.filter { it.endDate != null }?.maxByOrNull { it.endDate!! } ?: return false
        val endDate = last.endDate!!.toInstant()
        if (boostLayerState.lastEndDate?.let { !endDate.isAfter(it) } == true) return false
        endedBoost = last
        return true
    }

    override fun show(fragmentManager: FragmentManager) {
        val boost = endedBoost ?: return
        if (fragmentManager.findFragmentByTag(TAG) != null) return
        boostLayerState.lastEndDate = boost.endDate?.toInstant()
        BoostLayerDialog.newInstance(boost.counters?.notifications?.total?.toInt() ?: 0)
            .show(fragmentManager, TAG)
    }

    companion object {
        const val DISCOVER_PATH = "/discover"
        const val TAG = "BOOST_LAYER_TAG"
    }
}
