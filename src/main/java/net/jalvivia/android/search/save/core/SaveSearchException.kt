/*
 * Throwable that passes an optional message and cause to its parent.
 */
package net.jalvivia.android.search.save.core

class SaveSearchException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
