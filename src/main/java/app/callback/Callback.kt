package app.callback

/**
 * Single-method interface, so callers can pass a lambda where a Callback is expected.
 */
fun interface Callback {

    /**
     * When it's done
     */
    fun onDone()

}
