/*
 * Throwable subclass that carries an optional message and an optional cause.
 */
package net.jalvivia.android.members.block.core

class BlockException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
