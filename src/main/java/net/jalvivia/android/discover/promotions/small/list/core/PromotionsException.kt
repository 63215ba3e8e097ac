/*
 * Throwable subclass that passes an optional message and cause, both null by default, to
 * Throwable.
 */
package net.jalvivia.android.discover.promotions.small.list.core

class PromotionsException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
