/*
 * A single shared Throwable instance with no message or cause.
 */
package net.jalvivia.android.search.filters.config.core

object SearchRightException : Throwable()
