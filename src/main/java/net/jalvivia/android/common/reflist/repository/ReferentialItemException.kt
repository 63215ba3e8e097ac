/*
 * A plain Throwable subclass with an optional message and cause, visible only inside its module.
 */
package net.jalvivia.android.common.reflist.repository

internal class ReferentialItemException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
