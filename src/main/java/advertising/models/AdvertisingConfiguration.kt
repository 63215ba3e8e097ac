/*
 * Advertising settings: display flag, segmentation map and two frequency values.
 */
package advertising.models

data class AdvertisingConfiguration (

    val id: String,

    val isDisplayable: Boolean,

    val segmentation: Map<String, Any>,

    val frequencyReg: Int,

    val frequencySub: Int

)
