/*
 * Asks the service for boost status on ioContext and reports a BoostState to callers.
 */
package boost.state

import androidx.lifecycle.ViewModel
import api.endpoints.BoostApi
import viewmodel.launch
import kotlin.coroutines.CoroutineContext

class BoostViewModel(
  val ioContext: CoroutineContext,
  val service: BoostApi
) : ViewModel() {

  fun showBoost(display: (BoostState) -> Unit) {
    // The mapping lambda ignores the service result and always yields Boosted; NotBoosted goes to
    // launch separately.
    this.launch(ioContext, service::drataLia, display, BoostState.NotBoosted) { BoostState.Boosted }
  }
}
