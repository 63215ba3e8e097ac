/*
 * Throwable that only passes an optional message and cause to its parent.
 */
package net.jalvivia.android.search.place.core

class SearchPlaceException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
