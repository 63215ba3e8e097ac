package app.invitations.promo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.galvorio.GalvoRioTrigger
import invitations.promo.PromoEvent
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Runs the promo check in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
class InvitationPromoViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: GalvoRioTrigger,
    val liveData: LiveData<PromoEvent>
) : ViewModel() {

	fun check() {
		// The given context is combined with viewModelScope's, letting tests substitute a
		// dispatcher.
		viewModelScope.launch(coroutineContext) {
			interactor.check()
		}
	}

	/** Clears the promo event once the list reloads past it, so it is not delivered again. */
	fun consume(event: PromoEvent) {
		if (liveData.value == event) (liveData as? MutableLiveData<PromoEvent>)?.value = null
	}

}
