/*
 * Starts gallery loads and exposes their results. Results do not come back from the call; they
 * arrive through the pictures LiveData, which the interactor's presenter fills.
 */
package app.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.editprofile.ProfileGalleryState
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import profile.edit.ProfileGalleryAction

class ProfileGalleryViewModel(private val coroutineContext: CoroutineContext, private val interactor: ProfileGalleryAction, val pictures: LiveData<ProfileGalleryState>): ViewModel() {

    fun loadPictures(aboId: String) {
        // Each call starts a new coroutine without cancelling earlier ones; all are cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch(coroutineContext){
            interactor.requestGallery(aboId)
        }
    }
}
