/*
 * Single shared Throwable instance with no message or cause, so each throw reuses the same object.
 */
package net.jalvivia.android.search.form.config.core

object SearchRightException : Throwable()
