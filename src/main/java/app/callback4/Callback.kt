package app.callback4

/**
 * Single action with no arguments and no result.
 */
interface Callback {
    fun execute()
}
