/*
 * Builds OnboardingViewModel for ViewModelProvider; any other requested class throws
 * IllegalArgumentException.
 */
package app.onboarding2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OnboardingViewModelFactory : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T =
      if (modelClass == OnboardingViewModel::class.java) {
        OnboardingViewModel() as T
      } else {
        throw IllegalArgumentException("Unknown Viewmodel class $modelClass")
      }
}
