/*
 * Declares a source of an incognito status, which may be null; failures are reported by throwing
 * the nested Exception subclass.
 */
package net.jalvivia.android.activities.lists.incognito.promotion.get.core

import app.callback3.IncognitoStatus

interface IncognitoRepository {

  @Throws(IncognitoException::class)
  fun getIncognitoStatus(): IncognitoStatus?

  class IncognitoException(
    message: String? = null,
    cause: Throwable? = null
  ) : Exception(message, cause)
}
