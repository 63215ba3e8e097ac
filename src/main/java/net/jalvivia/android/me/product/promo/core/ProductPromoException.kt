/*
 * Defines a Throwable with an optional message and cause, both defaulting to null.
 */
package net.jalvivia.android.me.product.promo.core

class ProductPromoException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
