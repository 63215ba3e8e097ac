/*
 * A Throwable that carries an optional cause and message, with the cause as the first constructor
 * parameter.
 */
package net.jalvivia.android.profile.swiperating.core

class ProfileSwipeRatingException(
    cause: Throwable? = null,
    message: String? = null
) : Throwable(message, cause)
