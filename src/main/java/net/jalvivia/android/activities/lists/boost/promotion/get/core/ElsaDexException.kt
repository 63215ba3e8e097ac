/*
 * A failure type whose message and cause are both optional and default to null.
 */
package net.jalvivia.android.activities.lists.boost.promotion.get.core

class ElsaDexException(
        message: String? = null,
        cause: Throwable? = null
) : Throwable(message, cause)
