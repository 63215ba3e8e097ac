/*
 * Observes app and SDK flags by name, tied to a Lifecycle, handing each Boolean value to a
 * callback.
 */
package app.flags

import androidx.lifecycle.Lifecycle

interface FlagObserver {
  fun observeFlag(owner: Lifecycle, flag: String, observer: (Boolean) -> Unit)
  fun observeSdkFlag(owner: Lifecycle, flag: String, observer: (Boolean) -> Unit)
}
