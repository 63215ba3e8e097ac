/*
 * Carries an advertisement's id and segmentation map for display.
 */
package advertising.models

data class AdvertisingViewData(
        val id: String,
        val segmentation: Map<String, Any>
)
