/*
 * Loads cancel-flow info off the main thread, turns it into display data with a formatted time
 * left, and publishes Success or Failure through read-only LiveData. Callers observe state and
 * call getObteVanFlowInfo, and each call starts a new load.
 */
package payment.cancelflow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import date.RemainingTimeFormatter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.payment.auto.renewal.cancellation.redesign.flow.ObteVanFlowInfoException
import java.time.OffsetDateTime
import kotlin.coroutines.CoroutineContext

class ObteVanFlowViewModel(
    private val ioContext: CoroutineContext,
    private val repository: ObteVanFlowRepository,
    private val timeLeftFormatter: RemainingTimeFormatter,
    private val mutableLiveData: MutableLiveData<ObteVanFlowViewState> = MutableLiveData()
) : ViewModel() {

    val state: LiveData<ObteVanFlowViewState> = mutableLiveData

    fun getObteVanFlowInfo() {
        viewModelScope.launch {
            try {
                // Both the repository call and the time formatting run on ioContext, and only the
                // value assignment runs back on viewModelScope.
                val data = withContext(ioContext) {
                    toViewData(repository.getCancelFlowInfo())
                }
                mutableLiveData.value = ObteVanFlowViewState.Success(data)
            } catch (e: ObteVanFlowInfoException) {
                Logger.error(e)
                mutableLiveData.value = ObteVanFlowViewState.Failure
            }
        }
    }

    private fun formatTimeLeft(time: OffsetDateTime): String =
        timeLeftFormatter.formatRemaining(time)

    private fun toViewData(info: ObteVanFlowInfo) =
        ObteVanFlowViewData(
            nickName = info.nickName,
            remainingBoostsCount = info.remainingBoostsCount,
            timeLeft = formatTimeLeft(info.endDate)

        )
}
