/*
 * Launches picture selection in the ViewModel's scope. uploadPhoto returns at once and does not
 * write state itself; state is only exposed for observers.
 */
package photo.upload.presentation

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import pictures.PhotoOrigin
import photo.upload.picker.PictureSelector

class GetPhotoFileViewModel(
    val state: LiveData<GetPhotoFileState>,
    private val interactor: PictureSelector,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    fun uploadPhoto(uri: Uri?, pictureOrigin: PhotoOrigin) {
        // Elements of the injected context are added to viewModelScope's context, so the work is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch(coroutineContext) {
            // A null uri is passed on unchecked.
            interactor.selectPicture(uri, pictureOrigin)
        }
    }
}
