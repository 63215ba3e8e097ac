package app.flags

import androidx.lifecycle.Lifecycle

interface FlagObserver {
  /**
   * Observers are matched by identity, so removal needs the same lambda.
   */
  fun observeFlag(owner: Lifecycle, flag: String, observer: (Boolean) -> Unit)
  fun stopObservingFlag(owner: Lifecycle, flag: String, observer: (Boolean) -> Unit)
}
