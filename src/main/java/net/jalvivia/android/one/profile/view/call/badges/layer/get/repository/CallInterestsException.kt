/*
 * Error type carrying an optional message and cause, subclassing Throwable directly.
 */
package net.jalvivia.android.one.profile.view.call.badges.layer.get.repository

class CallInterestsException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
