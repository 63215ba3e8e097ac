/*
 * Decides whether to show the expired-incognito popup, and shows it. isEligible checks the global
 * popup pacing, then recent registration, then the path, and last the incognito list; that last
 * check records the matching id in lastExpiredId. show stamps the global last-shown time, adds
 * ExpiredPopupFragment under a fixed tag and persists that id, so the same incognito is not
 * reported again.
 */
package incognito.expired

import androidx.fragment.app.FragmentManager

import api.endpoints.IncognitoService

import java.time.Clock
import java.time.OffsetDateTime

import kotlin.comparisons.compareValues

import logging.Logger

import net.jalvivia.android.api.xl.models.incognito.JsonIncognito
import net.jalvivia.android.api.xl.services.MembersService

import popup.LastShownStore
import popup.PopupRule
import popup.isRegistrationRecent

class IncognitoExpiredPopupRule(
    private val incognitoService: IncognitoService,
    private val membersService: MembersService,
    private val clock: Clock,
    private val state: ExpiredLayerState,
    private val popupGlobalState: LastShownStore,
    private val path: String? = null
) : PopupRule {

    /**
     * Set only by isIncognitoExpired and persisted on show, so isEligible must run before show.
     */
    private var lastExpiredId: Int? = null

    companion object {
        const val DISCOVER_PATH = "/discover"
        const val LAYER_TAG = "EXPIRED_INCOGNITO_LAYER_TAG"
    }

    /**
     * Keeps only incognitos with an end date, so the comparator below never compares a null.
     */
    class ExpiryDatePredicate : (JsonIncognito) -> Boolean {
        override fun invoke(incognito: JsonIncognito): Boolean {
            return incognito.endDate != null
        }
    }

    class ExpiryDateComparator : Comparator<JsonIncognito> {
        override fun compare(o1: JsonIncognito, o2: JsonIncognito): Int {
            return compareValues(o1.endDate, o2.endDate)
        }
    }

    override fun isEligible(): Boolean {
        if (isPopupGloballyBlocked()) return false
        if (isMemberRestricted()) return false
        // A null path allows any screen; otherwise only the discover path qualifies.
        if (path != null && path != DISCOVER_PATH) return false
        return isIncognitoExpired()
    }

    override fun show(fragmentManager: FragmentManager) {
        // When a layer with this tag is already attached, nothing runs, including the timestamp
        // and the id save.
        if (fragmentManager.findFragmentByTag(LAYER_TAG) == null) {
            popupGlobalState.setLastShown(clock.instant())
            ExpiredPopupFragment().show(fragmentManager, LAYER_TAG)
            saveExpiredId()
        }
    }

    private fun savedExpiredId(): Int = state.getLastExpiredId()

    // Takes the incognito with the earliest end date; it counts as expired when it was not
    // already reported, is not switched off at expiration and its end date has passed.
    private fun isIncognitoExpired(): Boolean = try {
        incognitoService.getList().body
            ?.incognitos
            ?.asSequence()
            ?.filter(ExpiryDatePredicate())
            ?.sortedWith(ExpiryDateComparator())
            ?.firstOrNull()
            ?.let {
                // Only the earliest end date is examined. With end dates on the 10th and the 12th,
                // only the 10th's entry is checked; if its id equals the saved one, the result is
                // false even when the later one has also passed.
                val endDate = it.endDate
                when {
                    savedExpiredId() == it.id -> false
                    // Both null and true mean no popup; only an explicit false continues.
                    it.offAtExpiration != false -> false
                    endDate == null -> false
                    OffsetDateTime.now(clock).isAfter(endDate) -> {
                        lastExpiredId = it.id
                        true
                    }
                    else -> false
                }
            } ?: false
    } catch (t: Throwable) {
        Logger.error(t)
        false
    }

    private fun isMemberRestricted() = membersService.isRegistrationRecent(clock)

    private fun isPopupGloballyBlocked(): Boolean = popupGlobalState.isDue(clock)

    private fun saveExpiredId() {
        lastExpiredId?.let { state.saveLastExpiredId(it) }
    }
}
