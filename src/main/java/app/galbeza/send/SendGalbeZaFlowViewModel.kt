/*
 * Publishes each send-flow outcome as a one-shot LiveData event. Every handler emits its outcome
 * and then Idle, so the stored value always settles back to Idle.
 */
package app.galbeza.send

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SendGalbeZaFlowViewModel : ViewModel() {

    /**
     * Created without a value, so observers receive nothing until the first handler runs.
     */
    private val mutableState = MutableLiveData<SendGalbeZaFlowState>()
    val state: LiveData<SendGalbeZaFlowState> = mutableState

    fun onPurchaseSuccess() {
        mutableState.value = SendGalbeZaFlowState.PurchaseSuccess
        // Active observers receive the outcome synchronously before this reset. An observer that
        // subscribes later only sees Idle, so an outcome is never replayed. Both assignments must
        // run on the main thread, as setValue requires.
        mutableState.value = SendGalbeZaFlowState.Idle
    }

    fun onPurchaseCanceled() {
        mutableState.value = SendGalbeZaFlowState.PurchaseCanceled
        mutableState.value = SendGalbeZaFlowState.Idle
    }

    fun onMailInitSent() {
        mutableState.value = SendGalbeZaFlowState.MailInitSent
        mutableState.value = SendGalbeZaFlowState.Idle
    }

    fun onMailInitCanceled() {
        mutableState.value = SendGalbeZaFlowState.MailInitCanceled
        mutableState.value = SendGalbeZaFlowState.Idle
    }

    fun onMailInitError() {
        mutableState.value = SendGalbeZaFlowState.MailInitError
        mutableState.value = SendGalbeZaFlowState.Idle
    }
}
