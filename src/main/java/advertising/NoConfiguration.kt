/*
 * Returns null for every value, so the repository's require checks reject it.
 */
package advertising

object NoConfiguration : AdvertisingConfiguration {
    override fun getPressure(): Int? = null
    override fun getMaxPressure(): Int? = null
    override fun id(): String? = null
}
