package net.jalvivia.android.common.session

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import sessionstate.AudioRecordViewModel

class SessionStateLifecycleObserver(
    stateProvider: () -> AudioRecordViewModel
) : DefaultLifecycleObserver {

    /**
     * The view model is created on first use, not when the observer is built.
     */
    private val lazyViewModel = lazy(stateProvider)

    fun viewModel(): AudioRecordViewModel = lazyViewModel.value

    /**
     * Clears the view model on this lifecycle callback; this also creates it if it was never used.
     */
    override fun C(owner: LifecycleOwner) {
        viewModel().clear()
    }
}
