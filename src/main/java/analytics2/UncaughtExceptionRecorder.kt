/*
 * Default uncaught exception handler that, while enabled, saves a crash record to shared
 * preferences and then always forwards to the previous handler.
 */
package analytics2

import android.content.SharedPreferences

internal class UncaughtExceptionRecorder(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
    private val prefs: SharedPreferences
) : Thread.UncaughtExceptionHandler {

    private var enabled = true

    fun disable() {
        enabled = false
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (enabled) {
            // The set returned by getStringSet must not be modified, so the entries are copied
            // into a new set.
            val crashSet = HashSet<String>()
            prefs.getStringSet(crashKey, null)?.let {
                crashSet.addAll(it)
            }
            val stacktrace = e.stackTraceToString()
            val name = e.message?.let {
                "${e::class.java.name}: $it"
            } ?: e::class.java.name
            crashSet.add(
                "${System.currentTimeMillis()}$separator$name$separator$stacktrace"
            )
            // commit writes synchronously, so the record is saved before the process dies.
            prefs.edit().putStringSet(crashKey, crashSet).commit()
        }
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        /**
         * Must match CrashReporter's constants, since CrashReporter reads these records.
         */
        private const val separator = "[###]"
        private const val crashKey = "crash_key"
    }
}
