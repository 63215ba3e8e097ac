package net.jalvivia.android.advertising.core

import advertisingcore.AdvertisingConfiguration2

/**
 * The ad configuration of the current placement.
 */
interface AdvertisingConfigurationRepository {
    @Throws(AdvertisingException::class)
    fun getConfiguration(): AdvertisingConfiguration2

    class AdvertisingException : Exception {
        constructor(message: String) : super(message)
        constructor(cause: Throwable) : super(cause)
    }
}
