/*
 * Throwable subclass whose constructor takes the cause first, then the message.
 */
package net.jalvivia.android.members.interactions.single.core

class SingleInteractionException(
    cause: Throwable? = null,
    message: String? = null
) : Throwable(message, cause)
