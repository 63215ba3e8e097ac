package net.jalvivia.android.advertising.core

import advertising.models.AdvertisingPass

/**
 * The member's pass, which changes how often ads are shown.
 */
interface AdvertisingSubscriptionRepository {
    @Throws(AdvertisingSubscriptionException::class)
    fun get(): AdvertisingPass

    class AdvertisingSubscriptionException @JvmOverloads constructor(
        message: String,
        cause: Throwable? = null
    ) : Exception(message, cause)
}
