/*
 * Writes an info log under tag CoreApplication on each start and stop of the observed lifecycle,
 * marking foreground and background.
 */
package net.jalvivia.android.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

class LoggerApplicationLifecycleCallback : DefaultLifecycleObserver {

    override fun onStart(onwer: LifecycleOwner) {
        Timber.tag("CoreApplication").i("Application in foreground")
    }

    override fun onStop(onwer: LifecycleOwner) {
        Timber.tag("CoreApplication").i("Application in background")
    }

}
