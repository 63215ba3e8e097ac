/*
 * Throwable whose message falls back to the cause's message when none is given.
 */
package net.jalvivia.android.one.profile.view.previous.profile.core

class PreviousProfileException(message: String? = null, cause: Throwable? = null) : Throwable(message ?: cause?.message, cause)
