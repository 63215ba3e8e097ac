package popup

import androidx.fragment.app.FragmentManager
import java.util.concurrent.Executor

class PopupDispatcher(
    private val executor: Executor,
    private val rules: List<PopupRule>,
    private val fragmentManager: FragmentManager) {

  fun dispatch() {
    // Eligibility runs on the calling thread and stops at the first eligible rule in list order.
    val rule = rules.firstOrNull(PopupRule::isEligible)
    // the first eligible rule, if any, is shown on the executor
    executor.execute {
      // The fragment manager state is checked again on the executor because it can change before
      // this runs.
      if (!fragmentManager.isStateSaved && rule != null) {
        rule.show(fragmentManager)
      }
    }
  }
}
