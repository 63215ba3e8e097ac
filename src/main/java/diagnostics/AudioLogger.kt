package diagnostics

import logging.Logger

/**
 * The audio diagnostics log, under the "Audio" tag.
 */
object AudioLogger {
    private val logger = Logger("Audio")

    @JvmStatic
    fun log(message: String) {
        logger.w(message)
    }
}
