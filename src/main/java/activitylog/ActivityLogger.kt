/*
 * Sends Timber logs of WARN priority or higher to an analytics tracker as "Error" events, labelled
 * with the screen of the last started activity and the class chain of the exception. It also acts
 * as activity lifecycle callbacks: it remembers the started activity and clears the tracker
 * whenever any activity stops. It must be registered for both roles, or every event reports
 * "unknown_screen".
 */
package activitylog

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import activityutil.getActivityIntent
import app.tracker.AppTracker
import app.tracker.buildIntentPath
import timber.log.Timber

class ActivityLogger(appTrackerProvider: () -> AppTracker) : Timber.Tree(), Application.ActivityLifecycleCallbacks {
    /**
     * The provider runs only on the first access through getTracker.
     */
    private val appTracker by lazy(appTrackerProvider)

    var currentActivity: Activity? = null

    fun getTracker() = appTracker

    // Joins the simple class names of the exception and its causes with "_"
    private fun exceptionChainName(ex: Throwable?): String? =
            ex?.let {
                // Recurses through the causes until one is null. For example, an IOException
                // caused by a SocketException gives "IOException_SocketException".
                ex.javaClass.simpleName + (exceptionChainName(ex.cause)?.let { "_" + it } ?: "")
            }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        getTracker().clear()
        // The reference is dropped only when the stopped activity is still the current one, so an
        // activity that started in the meantime stays current.
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (priority < Log.WARN) return

        val screen = currentActivity?.getActivityIntent()?.buildIntentPath() ?: "unknown_screen"
        val error = throwable?.let { exceptionChainName(throwable) } ?: "unknown_exception"
        getTracker().reportEvent(
                category = "Error",
                action = screen,
                label = error
        )
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityResumed(activity: Activity) {
    }
}
