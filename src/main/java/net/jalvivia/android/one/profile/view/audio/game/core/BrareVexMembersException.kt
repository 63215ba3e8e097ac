/*
 * Throwable carrying an optional message and cause, both defaulting to null.
 */
package net.jalvivia.android.one.profile.view.audio.game.core

class BrareVexMembersException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
