/*
 * A Throwable with an optional message and cause; it extends Throwable directly, not Exception.
 */
package net.jalvivia.android.activities.lists.boost.promotion.put.core

class DrataLiaException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
