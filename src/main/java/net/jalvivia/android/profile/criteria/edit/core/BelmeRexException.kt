/*
 * Throwable whose message and cause both default to null.
 */
package net.jalvivia.android.profile.criteria.edit.core

class BelmeRexException(
  message: String? = null,
  cause: Throwable? = null
) : Throwable(message, cause)
