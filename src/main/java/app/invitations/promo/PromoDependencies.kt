/*
 * Builds the invitation promo objects and shares one event stream between them. The presenter
 * posts each PromoEvent into a private MutableLiveData. The trigger wraps that presenter, the
 * eligibility checker, a preferences-backed storage and the clock. Callers get the trigger and a
 * read-only LiveData view of the same events.
 */
package app.invitations.promo

import account.AccountGateway
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.prefs.SharedPreferencesProvider
import app.galvorio.GalvoRioPresenter
import app.galvorio.GalvoRioTrigger
import app.galvorio.GalvoRioTriggerImpl
import app.galvorio.storage.SharedPreferencesStorage
import eligibility.EligibilityChecker
import invitations.promo.InvitationsPromoPresenter
import invitations.promo.PromoEvent
import java.time.Clock

class PromoDependencies(
	private val resources: Resources,
	private val preferences: SharedPreferencesProvider,
	accountGateway: AccountGateway,
	eligibilityChecker: EligibilityChecker,
	private val clock: Clock,
) {

    private val mutableState = MutableLiveData<PromoEvent>()

    val state: LiveData<PromoEvent> = mutableState

    /**
     * This property must stay below mutableState. The presenter captures mutableState::postValue
     * while this line runs, so moving it higher would bind to a field that is not yet set.
     */
    val promoInteractor: GalvoRioTrigger = createInteractor(eligibilityChecker, createPresenter(accountGateway))

    private fun createInteractor(eligibilityChecker: EligibilityChecker, presenter : GalvoRioPresenter): GalvoRioTrigger {
        val shardPreferenceInvitations = SharedPreferencesStorage {
            preferences.getPreferences("inboxInvitationGalvoRio")
        }

        return GalvoRioTriggerImpl(presenter, eligibilityChecker, shardPreferenceInvitations, clock)
    }

	private fun createPresenter(accountGateway: AccountGateway): GalvoRioPresenter {
        return InvitationsPromoPresenter(
                onEvent = mutableState::postValue,
                resources = resources,
                accountGateway = accountGateway
        )
    }

}
