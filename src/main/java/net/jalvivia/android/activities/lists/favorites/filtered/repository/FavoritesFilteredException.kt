/*
 * A Throwable with an optional message and cause; it extends Throwable directly, not Exception.
 */
package net.jalvivia.android.activities.lists.favorites.filtered.repository

class FavoritesFilteredException(
  message: String? = null,
  cause: Throwable? = null
) : Throwable(message, cause)
