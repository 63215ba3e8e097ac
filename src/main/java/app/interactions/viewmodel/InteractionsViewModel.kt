package app.interactions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.interactions.tracking.InteractionsTracker
import coroutines.launchAndPost
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.me.interactions.zone.core.InteractionRightsRepository
import net.jalvivia.android.me.interactions.zone.core.NrcRepository

/**
 * The Me tab's interactions zone: the member's rights on received likes and visits, and the paid
 * visibility mode (boost or incognito) that is running.
 */
class InteractionsViewModel(
    private val ioContext: CoroutineContext,
    private val rightsRepository: InteractionRightsRepository,
    private val nrcRepository: NrcRepository,
    private val tracker: InteractionsTracker
) : ViewModel() {

    private val mutableState = MutableLiveData<InteractionsState>()
    val state: LiveData<InteractionsState> = mutableState

    fun load() {
        launchAndPost(this, ioContext, mutableState::postValue) {
            val rights = rightsRepository.fetchRights()
            val nrcType = nrcRepository.fetchNrcType()
            InteractionsState(
                rights,
                nrcType,
                listOfNotNull(rights?.let(tracker::rightsLabel), nrcType?.let(tracker::nrcLabel))
            )
        }
    }
}
