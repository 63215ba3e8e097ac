/*
 * Error handler that passes every throwable to Logger's e method under a fixed tag.
 */
package api.response

import logging.Logger

object BodyErrorLogger: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.tag("caca").e(error)
    }
}
