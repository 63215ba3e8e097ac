/*
 * Error handler that passes every throwable to Logger's log method under the Network tag.
 */
package api.response

import logging.Logger

object NetworkErrorLogger: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger.tag("Network").log(error)
    }
}
