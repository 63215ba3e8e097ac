package app.util4

/**
 * Takes a flag and does nothing, so a call can discard a Boolean result explicitly.
 */
@Suppress("UNUSED_PARAMETER")
fun ignore(trueAnyway: Boolean) {
    // Doing nothing
}
