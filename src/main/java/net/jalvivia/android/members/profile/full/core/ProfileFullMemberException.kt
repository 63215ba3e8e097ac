/*
 * A Throwable whose optional message and cause go straight to its superclass.
 */
package net.jalvivia.android.members.profile.full.core

class ProfileFullMemberException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
