package logging

import android.util.Log

/**
 * Writes lines from [loggingLevel] up to logcat, under [tag] when one is set and otherwise under
 * the tag of the call.
 */
open class LogHelper(
    var tag: String? = null,
    private val loggingLevel: Int = Log.VERBOSE
) : BaseLogger() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?, params: Map<String, String>?) {
        if (priority < loggingLevel) return
        val text = if (t != null) message + '\n' + Log.getStackTraceString(t) else message
        Log.println(priority, this.tag ?: tag ?: "", text)
    }
}
