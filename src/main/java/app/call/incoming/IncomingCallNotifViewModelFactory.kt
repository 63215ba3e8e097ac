/*
 * ViewModelProvider factory that builds only DeclineCallViewModel, passing in the default
 * dispatcher and the interactor from DeclineCallModule.
 */
package app.call.incoming

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.call.incoming2.CallComponent as DeclineCallModule
import app.call.incoming2.DeclineCallViewModel
import app.coroutines.DispatcherProvider

class IncomingCallNotifViewModelFactory(
    private val declineCallModule: DeclineCallModule,
    private val executorFactory: DispatcherProvider
) : ViewModelProvider.Factory {

  private fun createViewModel(): DeclineCallViewModel {
    return DeclineCallViewModel(
        executorFactory.defaultDispatcher(), declineCallModule.getInteractor()
    )
  }

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Matching uses exact class equality, so subclasses and every other ViewModel class throw
    // IllegalArgumentException; each matching call builds a new instance and calls getInteractor
    // again.
    return when (modelClass) {
      DeclineCallViewModel::class.java -> createViewModel() as T
      else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
    }
  }
}
