/*
 * Throwable type with an optional message and cause, both defaulting to null.
 */
package net.jalvivia.android.flow.care.block.core

class SolraNexBlockException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
