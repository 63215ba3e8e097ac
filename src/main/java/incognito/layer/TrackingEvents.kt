/*
 * Event and section names that the incognito popup reports to EventTracker.
 */
package incognito.layer

object TrackingEvents {

    object PromoTapEvent {
        const val promoTapEvent = "PrivateModeLayerPromo_tap"
    }

    object DiscoverScreen {
        const val discoverSection = "DISCOVER"
    }

    object PopupScreenEvent {
        const val popupScreenEvent = "Incognito_popup_Screen"
    }
}
