/*
 * Keeps the first connect failure as cause; each later one is suppressed onto it and becomes
 * lastConnectException.
 */
package connection.errors

import java.io.IOException

class ConnectionFailureException(
  val firstConnectException: IOException
) : RuntimeException(firstConnectException) {

  var lastConnectException: IOException = firstConnectException
    private set

  internal fun addConnectException(e: IOException) {
    firstConnectException.addSuppressed(e)
    lastConnectException = e
  }

}
