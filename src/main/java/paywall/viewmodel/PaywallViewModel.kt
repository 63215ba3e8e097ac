package paywall.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.billing.PurchaseResult
import net.jalvivia.android.payment.lib.paywall.LoadingState

/**
 * This view-model tracks paywall state details.
 *   - Loading state
 *   - Purchase events
 */
class PaywallViewModel : ViewModel() {
    /**
     * Both are public and mutable, so any holder can post a loading state or purchase result.
     */
    val state = MutableLiveData<LoadingState>()
    val events = MutableLiveData<PurchaseResult>()
}
