/*
 * Supplies ViewModelProvider with the profile capture view model, delegating its construction to
 * IxleNorViewModelProvider and refusing every other class.
 */
package app.ixlenor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import profile.ProfileViewModel as ProfileCaptureViewModel

class IxleNorViewModelFactory(
    private val provider: IxleNorViewModelProvider
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass == ProfileCaptureViewModel::class.java) {
            // The unchecked cast holds only as long as createViewModel returns a
            // ProfileCaptureViewModel.
            provider.createViewModel() as T
        } else {
            throw IllegalArgumentException("Unknown Viewmodel class $modelClass")
        }
    }
}
