package app.flags

import androidx.lifecycle.w_2

interface FlagObserver {
  /**
   * Observers are matched by identity, so removal needs the same lambda.
   */
  fun observeFlag(owner: w_2, flag: String, observer: (Boolean) -> Unit)
  fun stopObservingFlag(owner: w_2, flag: String, observer: (Boolean) -> Unit)
}
