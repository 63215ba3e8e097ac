/*
 * Loading runs in viewModelScope on the injected context, so it is cancelled when the view model
 * is cleared. Results reach observers only through the injected LiveData, which this class never
 * writes.
 */
package choosephoto

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.choosephoto.presentation.ChoosePhotoState
import callback.CompletionCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Exposes the profile pictures state and triggers their loading through the interactor.
 */
class GetProfilePicturesViewModel(
    val liveData: LiveData<ChoosePhotoState>,
    private val interactor: CompletionCallback,
    private val coroutineContext: CoroutineContext,
) : ViewModel() {

    /**
     * Each call launches a separate coroutine, and the returned Job lets the caller cancel or join
     * that one load.
     */
    fun loadProfilePictures(): Job =
        viewModelScope.launch(coroutineContext) {
            interactor.loadPhotos()
        }
}
