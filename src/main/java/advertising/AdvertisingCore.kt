package advertising

/**
 * Decides, each time it is asked, whether an ad should be loaded or shown.
 */
interface AdvertisingCore {
    fun refresh()
}
