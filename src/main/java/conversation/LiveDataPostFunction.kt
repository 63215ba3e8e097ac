package conversation

import androidx.lifecycle.MutableLiveData
import app.chat.event.ViewState
import kotlin.jvm.internal.FunctionReference

// Bound reference to MutableLiveData.postValue on the given live data.
class LiveDataPostFunction(liveData : Any?) : Function1<ViewState,Unit>, FunctionReference(1,liveData,MutableLiveData::class.java, "postValue", "postValue(Ljava/lang/Object;)V", 0)  {

    /**
     * The receiver is the live data passed to the constructor. The cast fails if anything other
     * than a MutableLiveData was given.
     */
    override fun invoke(state : ViewState) {
        (receiver as MutableLiveData<ViewState>).postValue(state)
    }



}
