/*
 * Builds a GetPhotoFileViewModel whose photo loader compresses and checks files using remote
 * config. One MutableLiveData is shared between the view model's state and the upload error
 * presenter. Errors therefore appear in the same stream the view model exposes.
 */
package app.photo

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import image.compress.ImageCompressor
import kotlin.coroutines.CoroutineContext
import photo.upload.picker.PhotoFileLoader
import photo.upload.presentation.GetPhotoFileState
import photo.upload.presentation.GetPhotoFileViewModel
import photo.upload.presentation.PhotoUploadErrorPresenter
import photo.upload.repository.PhotoFileCheckerImpl
import photo.upload.repository.PhotoFileRepositoryImpl
import remoteconfig.RemoteConfigProvider

class PhotoModule(
    private val imageCompressor: ImageCompressor,
    private val remoteConfig: RemoteConfigProvider,
    private val resources: Resources,
    coroutineContext: CoroutineContext
){
    val photoViewModel: GetPhotoFileViewModel

    init {
        // A single instance is passed to both the view model and the presenter; separate instances
        // would hide error states from observers.
        val mutableLiveData = MutableLiveData<GetPhotoFileState>()

        photoViewModel = GetPhotoFileViewModel(
            _state = mutableLiveData,
            getPhotoFileUseCase = PhotoFileLoader(
                photoFileRepository = PhotoFileRepositoryImpl(
                    imageCompressor,
                    PhotoFileCheckerImpl(),
                    remoteConfig
                ),
                errorPresenter = PhotoUploadErrorPresenter(
                    state = mutableLiveData::postValue,
                    resources
                )
            ),
            dispatcher = coroutineContext
        )
    }
}
