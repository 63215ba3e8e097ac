/*
 * Combines four store counters into one InteractionsCounterViewData for display. Each counter has
 * its own MutableLiveData, and the store observers and the initial loads both go through
 * updateCounter. updateCounter reads the count on ioContext and posts it, and each post makes the
 * mediator rebuild the whole state. onCleared unregisters the observers.
 */
package app.counters.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.counters.CounterType
import app.counters.CountersStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountersViewModel(
    private val ioContext: CoroutineContext,
    private val countersStore: CountersStore,
    private val mutableGalbeZaLiveData: MutableLiveData<Int> = MutableLiveData(0),
    private val mutableInvitationsLiveData: MutableLiveData<Int> = MutableLiveData(0),
    private val mutableLikesLiveData: MutableLiveData<Int> = MutableLiveData(0),
    private val mutableVisitsLiveData: MutableLiveData<Int> = MutableLiveData(0)
) : ViewModel() {

    companion object {
        /**
         * Shown in place of any count above 99.
         */
        private const val OVERFLOW_LABEL = "99+"
    }

    /**
     * This initializer runs during construction, so observers are registered and loads started as
     * soon as the view model exists.
     */
    val countersState: MediatorLiveData<InteractionsCounterViewData> =
        MediatorLiveData<InteractionsCounterViewData>().apply {
            addSource(mutableGalbeZaLiveData) { value = buildState() }
            addSource(mutableInvitationsLiveData) { value = buildState() }
            addSource(mutableLikesLiveData) { value = buildState() }
            addSource(mutableVisitsLiveData) { value = buildState() }

            // Function references so that onCleared can unregister the same callbacks
            countersStore.observe(CounterType.SUPER_MESSAGES, this@CountersViewModel::updateGalbeZaCounter)
            countersStore.observe(CounterType.INVITATIONS, this@CountersViewModel::updateInvitationsCounter)
            countersStore.observe(CounterType.FAVORITES, this@CountersViewModel::updateLikesCounter)
            countersStore.observe(CounterType.VISITS, this@CountersViewModel::updateVisitsCounter)

            // Initial loads, so the counters do not keep their starting values until the store
            // next reports a change.
            updateGalbeZaCounter()
            updateInvitationsCounter()
            updateLikesCounter()
            updateVisitsCounter()
        }

    public override fun onCleared() {
        countersStore.unobserve(CounterType.SUPER_MESSAGES, ::updateGalbeZaCounter)
        countersStore.unobserve(CounterType.INVITATIONS, ::updateInvitationsCounter)
        countersStore.unobserve(CounterType.FAVORITES, ::updateLikesCounter)
        countersStore.unobserve(CounterType.VISITS, ::updateVisitsCounter)
    }

    private fun buildState(): InteractionsCounterViewData {
        // All four values are read on every rebuild, so a single change still yields a complete
        // state. For example, 95 invitations and 10 super messages give an allInvitationsCounter
        // of "99+", while the separate counters show "95" and "10".
        val galbeZaCount = mutableGalbeZaLiveData.value.unboxOrZero()
        val allInvitations = (mutableInvitationsLiveData.value.unboxOrZero() + galbeZaCount).formatCount()

        return InteractionsCounterViewData(
            allInvitationsCounter = allInvitations,
            galbeZaCounter = galbeZaCount.formatCount(),
            invitationsCounter = mutableInvitationsLiveData.value.unboxOrZero().formatCount(),
            likesCounter = mutableLikesLiveData.value.unboxOrZero().formatCount(),
            visitsCounter = mutableVisitsLiveData.value.unboxOrZero().formatCount()
        )
    }

    /**
     * Turns 0 into null, 100 into "99+" and 7 into "7".
     */
    private fun Int.formatCount(): String? = when {
        this == 0 -> null
        this > 99 -> OVERFLOW_LABEL
        else -> toString()
    }

    /**
     * A LiveData value is null until one is set, so it counts as 0.
     */
    private fun Int?.unboxOrZero(): Int = this ?: 0

    private fun updateInvitationsCounter() = updateCounter(CounterType.INVITATIONS, mutableInvitationsLiveData)
    private fun updateLikesCounter() = updateCounter(CounterType.FAVORITES, mutableLikesLiveData)
    private fun updateGalbeZaCounter() = updateCounter(CounterType.SUPER_MESSAGES, mutableGalbeZaLiveData)
    private fun updateVisitsCounter() = updateCounter(CounterType.VISITS, mutableVisitsLiveData)

    /**
     * The store read runs on ioContext, and postValue hands the count to the main thread, where
     * the mediator source rebuilds the state. A store failure is logged by sumCounters and posts
     * 0.
     */
    private fun updateCounter(counterType: CounterType, mutableLiveData: MutableLiveData<Int>) {
        viewModelScope.launch {
            val count = withContext(ioContext) {
                countersStore.sumCounters(counterType)
            }
            mutableLiveData.postValue(count)
        }
    }

}
