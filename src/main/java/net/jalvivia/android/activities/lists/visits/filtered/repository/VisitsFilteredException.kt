/*
 * A Throwable with an optional message and cause; it extends Throwable directly, not Exception.
 */
package net.jalvivia.android.activities.lists.visits.filtered.repository

class VisitsFilteredException(
  message: String? = null,
  cause: Throwable? = null
) : Throwable(message, cause)
