/*
 * Supplies the module's prebuilt VideoCallCtaViewModel to the lifecycle view model provider.
 */
package app.videocall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class VideoCallViewModelFactory(private val module: VideoCallCtaModule) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // The cast holds because the class is compared exactly; any other class, subclasses included,
    // reaches the exception.
    if (modelClass == VideoCallCtaViewModel::class.java) return module.viewModel as T
    throw IllegalArgumentException("Cannot build view model: $modelClass")
  }
}
