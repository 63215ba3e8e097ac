/*
 * Captures uncaught crashes and the latest ANR so both can be logged as events on a later run.
 * Construction, on the main thread, installs an UncaughtExceptionRecorder that stores crash
 * records in shared preferences, and reads the newest unreported ANR trace from the system exit
 * history. reportPendingErrors, on the call engine thread, logs each stored crash and that ANR,
 * then clears the crash set and moves the ANR cutoff in one edit.
 */
package analytics2

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.chat.CallEngineExecutors
import logging.Logger

internal class CrashReporter(context: Context, private val prefs: SharedPreferences) {
    /**
     * Read before init installs the recorder, so it is the prior handler that the recorder
     * forwards to and that restoreDefaultHandler puts back.
     */
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val recorder = UncaughtExceptionRecorder(previousHandler, prefs)
    private val anrInfo = readLastAnr(context)

    init {
        CallEngineExecutors.assertMainThread()
        Thread.setDefaultUncaughtExceptionHandler(recorder)
    }

    /**
     * Needs API 30 for exit reasons. Returns (timestamp, trace) for the newest ANR with a readable
     * trace that is not older than the stored cutoff. With no cutoff stored, the cutoff is 0 and
     * every record is checked.
     */
    private fun readLastAnr(context: Context): Pair<String, String>? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return null
        }
        val lastAnr = prefs.getLong(anrTimestamp, 0)
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Exit reasons come newest first; stop at the ones already reported
        am.getHistoricalProcessExitReasons(null, 0, 0).forEach {
            if (lastAnr > it.timestamp) {
                return null
            }
            if (it.reason == ApplicationExitInfo.REASON_ANR) {
                val stacktrace = it.traceInputStream?.bufferedReader()?.use { reader -> reader.readText() }
                if (stacktrace != null) {
                    return it.timestamp.toString() to stacktrace
                }
            }
        }
        return null
    }

    fun restoreDefaultHandler() {
        val current = Thread.getDefaultUncaughtExceptionHandler()
        if (current is UncaughtExceptionRecorder) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        }
        recorder.disable()
    }

    fun reportPendingErrors(defaultParams: Map<String, String>) {
        CallEngineExecutors.assertCallEngineThread()
        val paramsWithoutUserId = defaultParams - "user_id"
        val edit = prefs.edit()
        prefs.getStringSet(crashKey, null)?.let { set ->
            set.forEach { crash ->
                val itemValues = crash.split(separator, limit = 3)
                Logger.event(
                    paramsWithoutUserId +
                            mapOf(
                                "crash_type" to "crash",
                                "crash_timestamp" to itemValues[0],
                                "crash_name" to itemValues[1],
                                "crash_stacktrace" to itemValues[2]
                            )
                )
            }
            edit.putStringSet(crashKey, null)
        }
        anrInfo?.let {
            Logger.event(
                paramsWithoutUserId +
                        mapOf(
                            "crash_type" to "anr",
                            "anr_timestamp" to it.first,
                            "anr_stacktrace" to it.second
                        )
            )
            // The cutoff becomes the reporting time, so on the next run readLastAnr stops at exit
            // records older than now.
            edit.putLong(anrTimestamp, System.currentTimeMillis())
        }
        edit.apply()
    }

    companion object {
        const val crashKey = "crash_key"
        const val anrTimestamp = "anr_timestamp_key"
        const val separator = "[###]"
    }
}
