/*
 * Error handler that discards every throwable without logging it.
 */
package api.response

object IgnoreErrorHandler: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {

    }
}
