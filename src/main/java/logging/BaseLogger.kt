package logging

/**
 * A tree of the app's logger that handles every line in the structured form: plain Timber lines
 * arrive there with no params.
 */
abstract class BaseLogger : Logger.Tree() {
    abstract override fun log(priority: Int, tag: String?, message: String, t: Throwable?, params: Map<String, String>?)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) =
        log(priority, tag, message, t, null)
}
