/*
 * Constant strings for GalbeZa, including the display and button-tap event names of the upgrade
 * toaster.
 */
package upgrade.galbeza

object GalbeZaNames {
    const val galbeZaName = "GalbeZa"

    object ToasterEvents {
        const val displayEvent = "ToasterUpgrade_Display"
        const val ctaSendEvent = "ToasterUpgrade_CtaSend_Tap"
        const val ctaCancelEvent = "ToasterUpgrade_CtaCancel_Tap"
    }
}
