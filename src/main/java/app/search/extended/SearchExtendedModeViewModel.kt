/*
 * Publishes extended-search display states through LiveData, posting each one from work launched
 * on ioContext.
 */
package app.search.extended

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coroutines.launch
import kotlin.coroutines.CoroutineContext

class SearchExtendedModeViewModel(
    private val ioContext: CoroutineContext
) : ViewModel() {

    val state = MutableLiveData<SearchExtendedState>()

    fun displayed() {
        launch(ioContext, state::postValue) {
            SearchExtendedState.Displayed
        }
    }

    fun reset() {
        launch(ioContext, state::postValue) {
            SearchExtendedState.Reset
        }
    }

    /**
     * Shown is skipped only when the current value is already Displayed, and null or any other
     * state posts Shown. Because postValue is asynchronous, a Displayed that is still pending is
     * not seen here.
     */
    fun show() {
        state.value
            ?.takeIf { it == SearchExtendedState.Displayed }
            ?: kotlin.run {
                launch(ioContext, state::postValue) {
                    SearchExtendedState.Shown
                }
            }
    }

}
