package logging

import android.util.Log
import timber.log.Timber

/**
 * The app's logger, a facade over Timber. Calls on the class log without a tag; a Logger made
 * with a tag, or got from [tag] / [withTag], logs every call under that tag. The message forms of
 * [log] log at DEBUG, the forms with a throwable at ERROR.
 */
open class Logger @JvmOverloads constructor(private val tag: String? = null) {

    /** A tree of the forest: planted with [add] or Timber.plant, it gets every log of the app. */
    abstract class Tree : Timber.Tree() {
        /** Receives [event]s; a tree that doesn't read the params logs the message. */
        open fun log(priority: Int, tag: String?, message: String, t: Throwable?, params: Map<String, String>?) =
            log(priority, tag, message, t)
    }

    private fun timber(): Timber.Tree = if (tag == null) Timber.Forest else Timber.tag(tag)

    fun tag(tag: String?): Logger = Logger(tag)

    fun withTag(tag: String?): Logger = Logger(tag)

    fun v(message: String?, vararg args: Any?) = timber().v(message, *args)
    fun v(t: Throwable?, message: String?, vararg args: Any?) = timber().v(t, message, *args)
    fun v(t: Throwable?) = timber().v(t)

    fun d(message: String?, vararg args: Any?) = timber().d(message, *args)
    fun d(t: Throwable?, message: String?, vararg args: Any?) = timber().d(t, message, *args)
    fun d(t: Throwable?) = timber().d(t)

    fun i(message: String?, vararg args: Any?) = timber().i(message, *args)
    fun i(t: Throwable?, message: String?, vararg args: Any?) = timber().i(t, message, *args)
    fun i(t: Throwable?) = timber().i(t)

    fun w(message: String?, vararg args: Any?) = timber().w(message, *args)
    fun w(t: Throwable?, message: String?, vararg args: Any?) = timber().w(t, message, *args)
    fun w(t: Throwable?) = timber().w(t)

    fun e(message: String?, vararg args: Any?) = timber().e(message, *args)
    fun e(t: Throwable?, message: String?, vararg args: Any?) = timber().e(t, message, *args)
    fun e(t: Throwable?) = timber().e(t)

    fun verbose(message: String?, vararg args: Any?) = v(message, *args)
    fun verbose(t: Throwable?, message: String?, vararg args: Any?) = v(t, message, *args)
    fun verbose(t: Throwable?) = v(t)

    fun debug(message: String?, vararg args: Any?) = d(message, *args)
    fun debug(t: Throwable?, message: String?, vararg args: Any?) = d(t, message, *args)
    fun debug(t: Throwable?) = d(t)

    fun info(message: String?, vararg args: Any?) = i(message, *args)
    fun info(t: Throwable?, message: String?, vararg args: Any?) = i(t, message, *args)
    fun info(t: Throwable?) = i(t)

    fun warn(message: String?, vararg args: Any?) = w(message, *args)
    fun warn(t: Throwable?, message: String?, vararg args: Any?) = w(t, message, *args)
    fun warn(t: Throwable?) = w(t)

    fun error(message: String?, vararg args: Any?) = e(message, *args)
    fun error(t: Throwable?, message: String?, vararg args: Any?) = e(t, message, *args)
    fun error(t: Throwable?) = e(t)

    fun log(message: String?, vararg args: Any?) = d(message, *args)
    fun log(t: Throwable?, message: String?, vararg args: Any?) = e(t, message, *args)
    fun log(t: Throwable?) = e(t)

    fun logException(t: Throwable?) = e(t)
    fun logThrowable(t: Throwable?) = e(t)
    fun logError(t: Throwable?) = e(t)
    fun logError(message: String?, t: Throwable?) = e(t, message)

    /** A message worth keeping with the crash reports (WARN reaches the ExceptionLoggerTree). */
    fun logMessage(message: String?) = w(message)

    /** A structured event (the params of analytics2.EventReporter2) for the trees that read it. */
    fun event(params: Map<String, String>) {
        for (tree in Timber.forest()) {
            if (tree is Tree) tree.log(Log.INFO, tag, params.toString(), null, params)
        }
    }

    companion object : Logger() {
        /** The untagged logger, for Java callers (Logger.instance.error(e)). */
        @JvmField
        val instance = Logger()

        fun add(tree: Timber.Tree) = Timber.plant(tree)

        fun getLoggers(): List<Timber.Tree> = Timber.forest()

        fun clear() = Timber.uprootAll()
    }
}
