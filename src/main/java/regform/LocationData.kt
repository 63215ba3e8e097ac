/*
 * Carries a place's coordinates with an optional id, name and provider name.
 */
package regform

data class LocationData(
    val id: String?,
    val name: String?,
    val latitude: Double,
    val longitude: Double,
    val providerName: String?,
)
