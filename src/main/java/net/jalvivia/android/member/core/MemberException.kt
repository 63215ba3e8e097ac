/*
 * Bare Throwable subclass holding only an optional message and cause.
 */
package net.jalvivia.android.member.core

class MemberException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
