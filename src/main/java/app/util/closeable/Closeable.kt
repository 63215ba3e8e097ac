package app.util.closeable

@SinceKotlin("1.2")
public inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        // Kept so that closeFinally can attach a close failure to it instead of hiding the block's
        // exception.
        exception = e
        throw e
    } finally {
        this.closeFinally(exception)
    }
}

// A failure while closing is attached to the original cause as a suppressed exception.
@SinceKotlin("1.2")
@PublishedApi
internal fun AutoCloseable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    // With no earlier failure, an exception from close() propagates as is.
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
