package dorvono

/**
 * Implemented by the parent fragment of EvvaNixEndFragment to restart the session on request.
 */
interface EvvaNixEndListener {
    fun restartEvvaNix()
}
