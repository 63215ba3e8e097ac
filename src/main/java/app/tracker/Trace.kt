/*
 * Runs callback on a named policy that is started before it and stopped after it, then returns the
 * callback's result.
 */
package app.tracker

inline fun <T> ConsentTracker.measure(name: String, callback: ManagedTracker.() -> T) : T {
    return getPolicy(name).run {
        start()
        callback().also {
            stop()
        }
    }
}
