/*
 * Adapts a JsonAdvertisingPressure to AdvertisingConfiguration. It reports
 * profileSwipeInterstitial as both pressure and maximum pressure and passes the given id through
 * unchanged.
 */
package advertising

import net.jalvivia.android.api.xl.models.advertising.JsonAdvertisingPressure

class PressureConfiguration(
    private val configId: String?,
    private val pressure: JsonAdvertisingPressure
) : AdvertisingConfiguration {
    override fun getPressure() = pressure.profileSwipeInterstitial
    override fun getMaxPressure() = pressure.profileSwipeInterstitial
    override fun id() = configId
}
