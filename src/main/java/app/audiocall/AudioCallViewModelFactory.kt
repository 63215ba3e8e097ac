/*
 * Gives ViewModelProvider the module's single prebuilt AudioCallViewModel and refuses any other
 * class.
 */
package app.audiocall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AudioCallViewModelFactory(private val audioCallModule: AudioCallModule) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only an exact class match passes, and the cast is unchecked because T is erased at
        // runtime.
        return if (modelClass == AudioCallViewModel::class.java) {
            audioCallModule.viewModel as T
        } else {
            throw IllegalArgumentException("cannot build $modelClass")
        }
    }

}
