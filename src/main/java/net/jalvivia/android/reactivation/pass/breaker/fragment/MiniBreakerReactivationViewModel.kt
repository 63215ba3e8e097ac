/*
 * Loads reactivation data from a repository and publishes the result as LiveData state for the UI.
 * getReactivation starts a coroutine in viewModelScope and reads the repository on ioContext. It
 * maps the result to view data with a formatted remaining time, then sets Success or Failure back
 * on the scope's dispatcher.
 */
package net.jalvivia.android.reactivation.pass.breaker.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.model.Reactivation
import date.RemainingTimeFormatter
import java.time.OffsetDateTime
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.common.subscription.reactivation.repository.SubscriptionException
import reactivation.repository.ReactivationRepository
import viewdata.ReactivationViewData

class MiniBreakerReactivationViewModel(
    private val ioContext: CoroutineContext,
    private val repository: ReactivationRepository,
    private val timeLeftFormatter: RemainingTimeFormatter,
    private val mutableLiveData: MutableLiveData<ReactivationState> = MutableLiveData()
) : ViewModel() {
    /**
     * Exposes the same instance as read-only, so anything set on mutableLiveData reaches observers
     * of state.
     */
    val state: LiveData<ReactivationState> = mutableLiveData

    fun getReactivation() {
        viewModelScope.launch {
            try {
                val viewData =
                    withContext(ioContext) {
                        // Both the repository read and the mapping run on ioContext, so the
                        // formatting also stays off the main thread.
                        repository.reactivation.toViewData()
                    }
                // This runs after withContext returns, back on viewModelScope's main dispatcher,
                // where setting value is allowed.
                mutableLiveData.value = ReactivationState.Success(viewData)
            } catch (e: SubscriptionException) {
                Logger.error(e)
                mutableLiveData.value = ReactivationState.Failure
            }
        }
    }

    private fun OffsetDateTime.formatTime() = timeLeftFormatter.formatRemaining(this)

    private fun Reactivation.toViewData() =
        ReactivationViewData(
            reactivatable = isReactivatable(),
            endDate = endDate.formatTime()
        )
}
