/*
 * Throwable carrying an optional cause and message; cause comes first here, unlike Throwable's own
 * constructor.
 */
package net.jalvivia.android.common.profile.interactions.core

class ProfileInteractionsException(
	cause: Throwable? = null,
	message: String? = null
) : Throwable(message, cause)
