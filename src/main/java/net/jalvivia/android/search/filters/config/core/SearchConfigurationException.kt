/*
 * A Throwable for search configuration errors, with an optional message and cause.
 */
package net.jalvivia.android.search.filters.config.core

class SearchConfigurationException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
