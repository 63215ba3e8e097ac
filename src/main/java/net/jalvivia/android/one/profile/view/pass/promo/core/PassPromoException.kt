/*
 * Error type with optional message and cause, built directly on Throwable.
 */
package net.jalvivia.android.one.profile.view.pass.promo.core

class PassPromoException(message: String? = null, cause: Throwable? = null) : Throwable(message, cause)
