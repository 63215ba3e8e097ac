package net.jalvivia.android.parser

/**
 * Extends Throwable directly; the message and cause are both optional.
 */
class ParsingException(s: String? = null, t: Throwable? = null) : Throwable(s, t)
