/*
 * Throwable subclass holding an optional message and cause, both defaulting to null.
 */
package net.jalvivia.android.discover.promotions.small.core

public class SmallPromotionException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
