/*
 * Throwable with an optional message and cause, passed to Throwable in that order.
 */
package net.jalvivia.android.search.form.config.core

class SearchConfigurationException(message: String? = null, cause: Throwable? = null): Throwable(message, cause)
