/*
 * Declares an optional pressure, maximum pressure and id, each of which may be null.
 */
package advertising

interface AdvertisingConfiguration {
    fun getPressure(): Int?
    fun getMaxPressure(): Int?
    fun id(): String?
}
