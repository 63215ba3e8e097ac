/*
 * Throwable subclass carrying an optional message and cause, both defaulting to null.
 */
package net.jalvivia.android.categories.theming.core

class ProfileSwipeThemingException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
