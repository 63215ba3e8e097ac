/*
 * Starts a boost settings load on request. Results reach the view only through liveData, which the
 * interactor's presenter updates.
 */
package settings.boost

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import settings.boost2.Refreshable as SettingsBoostInteractor
import settings.boost.state.SettingsBoostState

class SettingsGetBoostViewModel(
   private val interactor: SettingsBoostInteractor,
   val liveData: LiveData<SettingsBoostState>,
   private val coroutineContext: CoroutineContext,
) : ViewModel() {

   /**
    * Each call starts a new load on the injected context, and that load is cancelled when the view
    * model is cleared.
    */
   fun initializeBoost() {
      viewModelScope.launch(coroutineContext) {
         interactor.load()
      }
   }
}
