package net.jalvivia.android.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import lf1.b_2

/**
 * Logs foreground and background transitions of the whole process, not of individual activities.
 */
class LoggerApplicationLifecycleCallback : DefaultLifecycleObserver {

    override fun onStart(onwer: LifecycleOwner) {
        b_2.a.H("CoreApplication").u("Application in foreground")
    }

    override fun onStop(onwer: LifecycleOwner) {
        b_2.a.H("CoreApplication").u("Application in background")
    }

}
