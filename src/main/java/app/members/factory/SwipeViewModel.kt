/*
 * Keeps a swipe screen's current position and exposes state as a read-only view of the injected
 * MutableLiveData. loadMembers runs the interactor on viewModelScope with the given context,
 * passing the current position, so the load is cancelled when the view model is cleared.
 */
package app.members.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.swipe.SwipeViewEvent
import kotlinx.coroutines.launch
import app.profile.swipe.OneProfileSwipeInteractor as SwipeInteractor
import kotlin.coroutines.CoroutineContext

internal class SwipeViewModel(
    val mutableLiveData: MutableLiveData<SwipeViewEvent>,
    private val interactor: SwipeInteractor,
    private val coroutineContext: CoroutineContext,
) : ViewModel() {

    private val position = MutableLiveData(0)
    val state: LiveData<SwipeViewEvent> = mutableLiveData


    fun getPosition(): Int = position.value ?: 0

    /**
     * LiveData's value setter must run on the main thread.
     */
    fun setPosition(value: Int) {
        position.value = value
    }


    fun clearState() {
        mutableLiveData.value = SwipeViewEvent.EmptyEvent
    }

    /**
     * Returns the position before the step: at 3 it returns 3 and stores 4. There is no bounds
     * check, so previousPosition at 0 stores -1.
     */
    fun nextPosition() = getPosition().also {
        setPosition(it + 1)
    }

    fun previousPosition() = getPosition().also {
        setPosition(it - 1)
    }


    fun loadMembers(query: String? = null) = viewModelScope.launch(coroutineContext) {
        interactor.loadMembers(query, position.value ?: 0)
    }

}
