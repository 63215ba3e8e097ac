/*
 * Exposes premium eligibility state as read-only live data. It starts an eligibility check on a
 * coroutine that combines the view model's scope with the injected context, so clearing the view
 * model cancels the check.
 */
package app.settings.premium

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import premiumdomain.EligibilityInteractor
import premiumpresentation.EligibilityState

class SettingsPremiumViewModel(
    private val interactor: EligibilityInteractor,
    val liveData: LiveData<EligibilityState>,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    fun checkEligibility() {
        viewModelScope.launch(coroutineContext) {
            interactor.checkEligibility()
        }
    }
}
