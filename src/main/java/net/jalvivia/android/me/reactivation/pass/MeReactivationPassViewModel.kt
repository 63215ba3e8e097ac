/*
 * Loads reactivation data and publishes it to observers as a ReactivationState. getReactivation
 * starts a coroutine in viewModelScope and switches to ioContext. There it reads the repository
 * and maps the Reactivation to view data, so the remaining-time formatting also runs on ioContext.
 * It then posts the result back in the scope's context.
 */
package net.jalvivia.android.me.reactivation.pass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import reactivation.repository.ReactivationRepository
import billing.model.Reactivation
import viewdata.ReactivationViewData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.common.subscription.reactivation.repository.SubscriptionException
import date.RemainingTimeFormatter
import java.time.OffsetDateTime
import kotlin.coroutines.CoroutineContext

internal class MeReactivationPassViewModel(
    private val ioContext: CoroutineContext,
    private val repository: ReactivationRepository,
    private val timeLeftFormatter: RemainingTimeFormatter,
    private val mutableLiveData: MutableLiveData<ReactivationState> = MutableLiveData()
) : ViewModel() {

    /**
     * Observers get a read-only view, so only this class can change the state.
     */
    val liveData: LiveData<ReactivationState>
        get() = mutableLiveData

    fun getReactivation() {
        viewModelScope.launch {
            try {
                val viewData = withContext(ioContext) {
                    repository.reactivation.toViewData()
                }
                // This runs after withContext returns, back on viewModelScope's main dispatcher,
                // which LiveData.value requires.
                mutableLiveData.value = ReactivationState.Success(viewData)
            } catch (e: SubscriptionException) {
                Logger.error(e)
                mutableLiveData.value = ReactivationState.Loading
            }
        }
    }

    private fun OffsetDateTime.formatTimeLeft(): String = timeLeftFormatter.formatRemaining(this)

    private fun Reactivation.toViewData(): ReactivationViewData =
        ReactivationViewData(
            reactivatable = isReactivatable(),
            endDate = endDate.formatTimeLeft()
        )
}
