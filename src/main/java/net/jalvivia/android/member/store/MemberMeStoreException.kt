/*
 * Throwable subclass whose message and cause both default to null.
 */
package net.jalvivia.android.member.store

class MemberMeStoreException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
