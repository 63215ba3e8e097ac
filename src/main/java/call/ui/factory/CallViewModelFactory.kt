/*
 * Supplies the access-call and end-call view models by returning the instance each module exposes
 * through viewModel; any other class throws IllegalArgumentException.
 */
package call.ui.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import endcall.EndCallFactory
import endcall.EndCallViewModel
import videocall.AccessCallViewModel
import videocall.VideoCallComponent

class CallViewModelFactory(
    private val accessCallModule: VideoCallComponent,
    private val endCallModule: EndCallFactory
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            // The unchecked cast holds because this branch matched modelClass exactly.
            AccessCallViewModel::class.java -> accessCallModule.viewModel as T
            EndCallViewModel::class.java -> endCallModule.viewModel as T
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        }
    }
}
