/*
 * Starts the refresh-token scheduler when the observed lifecycle starts and stops it when the
 * lifecycle stops. The scheduler comes from the supplier once, at first use, and is then reused.
 */
package net.jalvivia.android.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import token.RefreshTokenScheduler

class LoggedBehaviorApplicationLifecycleCallback(
    refreshTokenProvider: () -> RefreshTokenScheduler
) : DefaultLifecycleObserver {

    private val refreshToken: Lazy<RefreshTokenScheduler> = lazy(refreshTokenProvider)

    override fun onStart(onwer: LifecycleOwner) {
        refreshToken.value.start()
    }

    override fun onStop(onwer: LifecycleOwner) {
        refreshToken.value.stop()
    }

}
