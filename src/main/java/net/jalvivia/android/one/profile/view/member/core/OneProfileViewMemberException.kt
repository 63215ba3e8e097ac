/*
 * Throwable subclass that holds an optional message and an optional underlying cause.
 */
package net.jalvivia.android.one.profile.view.member.core

class OneProfileViewMemberException(message: String? = null, cause: Throwable? = null): Throwable(message, cause)
