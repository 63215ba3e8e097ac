/*
 * Extends Throwable, not Exception, so catching Exception does not catch it.
 */
package net.jalvivia.android.parser

class ParsingException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
