/*
 * Extends Throwable directly rather than Exception, so a catch of Exception will not catch it;
 * message and cause both default to null.
 */
package net.jalvivia.android.search.hub.core

class SavedSearchException(message: String? = null, cause: Throwable? = null) : Throwable(
    message, cause
)
