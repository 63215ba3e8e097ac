/*
 * Holds a fixed list of four onboarding swipe pages, each pairing a drawable with a string
 * resource, and exposes it as read-only LiveData.
 */
package app.onboarding2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import incognito.onboarding.R
import incognito.onboarding.compose.SwipeItemViewData

class OnboardingViewModel : ViewModel() {

  private val items = listOf(
      SwipeItemViewData(R.drawable.onboarding_step_1, R.string.onboarding_step_1),
      SwipeItemViewData(R.drawable.onboarding_step_2, R.string.onboarding_step_2),
      SwipeItemViewData(R.drawable.onboarding_step_3, R.string.onboarding_step_3),
      SwipeItemViewData(R.drawable.onboarding_step_4, R.string.onboarding_step_4),
  )

  /**
   * Seeded with the list at construction, so observers get it at once; nothing here posts a new
   * value.
   */
  private val itemsData: MutableLiveData<List<SwipeItemViewData>> = MutableLiveData(items)
  /**
   * Upcast so callers cannot write to the LiveData.
   */
  private val itemsLiveData: LiveData<List<SwipeItemViewData>> = itemsData

  fun getItems(): LiveData<List<SwipeItemViewData>> = itemsLiveData
}
