/*
 * Exposes AboState updates as LiveData and builds the SwipeRatingActions that drive the promotion.
 * The actions run on the background executor from the DispatcherProvider, and the
 * AboConsentReporter lambda feeds each reported state into _state.
 */
package incognito.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.abo.consent.AboConsentReporter
import app.abo.consent.AboState
import app.coroutines.DispatcherProvider
import swiperating.SwipeRatingActions
import swiperating.SwipeRatingRecorder
import swiperating.SwipeRatingRepository

class IncognitoPromotionViewModel(
    private val executorFactory: DispatcherProvider,
    private val repository: SwipeRatingRepository
) {

    private val _state = MutableLiveData<AboState>()
    val state: LiveData<AboState>
        get() = _state

    /**
     * Declared after _state, so that holder is initialised before createActions runs.
     */
    val actions = createActions()

    private fun createActions(): SwipeRatingActions {
        return IncognitoPromotionActions(
            executorFactory.backgroundExecutorService(),
            SwipeRatingRecorder(
                AboConsentReporter { state -> _state.postValue(state) },
                repository
            )
        )
    }
}
