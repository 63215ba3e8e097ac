/*
 * Wraps another throwable as its cause and adds no message of its own.
 */
package net.jalvivia.android.api.xl

class XlException(cause: Throwable) : Throwable(cause)
