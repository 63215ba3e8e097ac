/*
 * Holds the about/legal state stream and starts the interactor's load in a coroutine tied to this
 * ViewModel's lifetime.
 */
package about.legal

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import about.legal.core.AboutLegalInteractor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import settings.about.AboutState

class AboutLegalViewModel(
    private val coroutineContext: CoroutineContext,
    val liveData: LiveData<AboutState>,
    val interactor: AboutLegalInteractor
) : ViewModel() {

    /**
     * The job runs in viewModelScope, so it is cancelled when the ViewModel is cleared; each call
     * starts a new load.
     */
    fun initialize(): Job = viewModelScope.launch(coroutineContext) { interactor.load() }
}
