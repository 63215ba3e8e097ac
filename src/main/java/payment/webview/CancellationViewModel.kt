/*
 * Holds two LiveData streams for a cancellation screen: one for ScreenEvent values and one for
 * StoreResult outcomes.
 */
package payment.webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CancellationViewModel : ViewModel() {
    val eventLiveData = MutableLiveData<ScreenEvent>()
    val resultLiveData = MutableLiveData<StoreResult>()
}
