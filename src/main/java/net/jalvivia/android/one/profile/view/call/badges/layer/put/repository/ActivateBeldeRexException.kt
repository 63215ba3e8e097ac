/*
 * Error type with optional message and cause; it extends Throwable, not Exception.
 */
package net.jalvivia.android.one.profile.view.call.badges.layer.put.repository

class ActivateBeldeRexException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
