/*
 * A Throwable subclass taking an optional message and cause, both defaulting to null.
 */
package net.jalvivia.android.discover.promotions.medium.custom.core

class CustomPromotionException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
