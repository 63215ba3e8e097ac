/*
 * Returns constant values: 3 for both pressures and a fixed id string.
 */
package advertising

object FixedConfiguration : AdvertisingConfiguration {
    override fun getPressure() = 3
    override fun getMaxPressure() = 3
    override fun id() = "YOUR_AD_UNIT_ID"
}
