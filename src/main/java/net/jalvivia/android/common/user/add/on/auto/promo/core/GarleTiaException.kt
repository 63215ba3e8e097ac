/*
 * Error type extending Throwable directly, with an optional message and cause.
 */
package net.jalvivia.android.common.user.add.on.auto.promo.core

class GarleTiaException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
