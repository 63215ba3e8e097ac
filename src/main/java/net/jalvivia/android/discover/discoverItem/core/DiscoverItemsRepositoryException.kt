/*
 * Throwable that only passes an optional message and cause to Throwable.
 */
package net.jalvivia.android.discover.discoverItem.core

class DiscoverItemsRepositoryException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
