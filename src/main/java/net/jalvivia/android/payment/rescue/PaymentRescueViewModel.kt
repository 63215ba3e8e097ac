/*
 * Asks the eligibility checker whether "rescue" applies, hands the work to load with ioContext,
 * and publishes the resulting PaymentRescueState through the read-only liveData.
 */
package net.jalvivia.android.payment.rescue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import eligibility.EligibilityChecker
import kotlin.coroutines.CoroutineContext
import payment.rescue.PaymentRescueViewData
import viewmodel.load

class PaymentRescueViewModel(
    private val ioContext: CoroutineContext,
    private val eligibilityChecker: EligibilityChecker,
    private val mutableLiveData: MutableLiveData<PaymentRescueState> = MutableLiveData()
) : ViewModel() {

    /**
     * The same holder, typed as LiveData, so observers can read state but cannot set it.
     */
    val liveData: LiveData<PaymentRescueState>
        get() = mutableLiveData

    fun load() {
        load(
            viewModel = this,
            coroutineContext = ioContext,
            onResult = mutableLiveData::setValue,
            fromSource = {
                val isEligible = eligibilityChecker
                    .isEligible("rescue")
                // A null answer leaves the rescue state unknown
                if (isEligible == null) PaymentRescueState.Unknown
                else PaymentRescueState.Success(
                    PaymentRescueViewData(isEligible = isEligible)
                )
            }
        )
    }
}
