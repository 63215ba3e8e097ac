/*
 * Defines an internal Throwable that carries an optional message and cause.
 */
package net.jalvivia.android.discover.promotions.large.core

internal class LargePromotionException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
