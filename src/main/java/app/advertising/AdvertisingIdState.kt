package app.advertising

/**
 * The Google advertising id known to the app, or null when there is none.
 */
fun interface AdvertisingIdState {
    fun advertisingId(): String?
}
