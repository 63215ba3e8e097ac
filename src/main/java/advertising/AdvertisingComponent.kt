package advertising

import advertising.hinter.HinterFactory
import app.advertising.AdvertisingFactory

/**
 * The advertising services shared by the screens that show interstitial ads.
 */
interface AdvertisingComponent {
    fun factory(): AdvertisingFactory

    val hinterFactory: HinterFactory
}
