/*
 * load launches interactor.execute in viewModelScope with the given context added, and returns the
 * Job. States come in through liveData, which this class never writes.
 */
package contact.filter.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import contactfilter.onboarding.OnboardingInteractor
import video.call.onboarding.AccessViewState
import kotlin.coroutines.CoroutineContext

internal class ContactFilterOnboardingViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: OnboardingInteractor,
    val liveData: LiveData<AccessViewState>
) : ViewModel() {

    fun load() = viewModelScope.launch(coroutineContext) {
        interactor.execute()
    }
}
