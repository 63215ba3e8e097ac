package net.jalvivia.android.user.profile.core

/**
 * A failed load of the member's own full profile: network error, unsuccessful response or
 * unparsable body, with the original failure as cause.
 */
class ProfileFullUserException(message: String, cause: Throwable? = null) : Exception(message, cause)
