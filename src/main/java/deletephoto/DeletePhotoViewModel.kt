/*
 * Exposes the event stream read-only to the UI and forwards delete requests to the interactor, one
 * directly and one inside a coroutine.
 */
package deletephoto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import deletephoto2.DeletePhotoInteractor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import photodelete.PhotoDeleteEvent

/**
 * ViewModel for deletephoto
 */
class DeletePhotoViewModel(
        mutableLiveData: MutableLiveData<PhotoDeleteEvent>,
        private val interactor: DeletePhotoInteractor,
        private val coroutineContext: CoroutineContext
) : ViewModel() {

    /**
     * Read-only view of the given MutableLiveData.
     */
    val state: LiveData<PhotoDeleteEvent> = mutableLiveData

    fun deletePhoto(photoId: String) {
        interactor.deletePhoto(photoId)
    }

    fun managePhotoDelete(photoId: String) {
        // viewModelScope cancels this work when the ViewModel is cleared.
        viewModelScope.launch(coroutineContext) {
            interactor.deletePhotoChecked(photoId)
        }
    }

}
