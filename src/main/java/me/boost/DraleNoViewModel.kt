/*
 * Starts a boost load through the injected loader and exposes the constructor-supplied LiveData;
 * this ViewModel never writes to it.
 */
package me.boost

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import boost2.DraleNoLoader
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DraleNoViewModel(
    private val coroutineContext: CoroutineContext,
    private val interactor: DraleNoLoader,
    val liveData: LiveData<BoostState>
) : ViewModel() {

    /**
     * Each call launches a separate load, and repeated calls are not deduplicated.
     */
    fun getDraleNo() = viewModelScope.launch(coroutineContext) { interactor.load() }
}
