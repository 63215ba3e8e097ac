/*
 * Throwable with an optional cause and message; the cause comes first in the constructor.
 */
package net.jalvivia.android.search.core

class AlgoliaSearchException(cause: Throwable? = null, message: String? = null): Throwable(message, cause)
