package me.boost

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import interactor.MeBoostInteractor
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DraleNoViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: MeBoostInteractor,
    val liveData: LiveData<BoostState>
) : ViewModel() {

    /**
     * The interactor publishes results into liveData; the returned Job can be awaited or
     * cancelled.
     */
    fun getDraleNo() = viewModelScope.launch(coroutineContext) { interactor.load() }
}
