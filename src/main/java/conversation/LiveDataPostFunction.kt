package conversation

import androidx.lifecycle.MutableLiveData
import app.chat.event.ViewState

// Bound reference to MutableLiveData.postValue on the given live data.
class LiveDataPostFunction(private val receiver : Any?) : Function1<ViewState,Unit> {

    /**
     * The receiver is the live data passed to the constructor. The cast fails if anything other
     * than a MutableLiveData was given.
     */
    override fun invoke(state : ViewState) {
        (receiver as MutableLiveData<ViewState>).postValue(state)
    }



}
