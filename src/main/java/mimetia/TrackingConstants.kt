/*
 * Category and event names that MimeTiaLayerDialog reports to EventTracker for the promo layer's
 * display and taps.
 */
package mimetia

internal object TrackingConstants {
    object GalbeZaCategories {
        const val CATEGORY = "GalbeZa"
    }

    object GalbeZaScreenEvents {
        const val DISPLAY_EVENT = "LayerPromo_Display"
        const val CTA_TAP_EVENT = "LayerPromoCTA_Tap"
        const val CLOSE_TAP_EVENT = "LayerPromoClose_Tap"
    }
}
