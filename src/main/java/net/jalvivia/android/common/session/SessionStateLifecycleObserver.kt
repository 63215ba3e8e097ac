/*
 * Creates a Session from the provider on the first viewModel() call and clears it on every onStop.
 * If nothing asked for the Session before the stop, onStop creates it first.
 */
package net.jalvivia.android.common.session

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import session.Session

class SessionStateLifecycleObserver(
    stateProvider: () -> Session
) : DefaultLifecycleObserver {

    private val lazyViewModel = lazy(stateProvider)

    fun viewModel(): Session = lazyViewModel.value

    override fun onStop(owner: LifecycleOwner) {
        viewModel().clear()
    }
}
