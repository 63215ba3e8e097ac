/*
 * Defines an internal Throwable that carries an optional message and cause.
 */
package net.jalvivia.android.discover.perfect.date.core

internal class PerfectDateException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
