/*
 * Holds the event name strings passed to the event tracker, split into info-layer events and the
 * H2L value that NewFeaturesDialog sends with each one.
 */
package banner.newfeatures

object AnalyticsEvents {
    object InfoLayerEvents {
        const val infoToasterDisplay = "InfoToaster_Display"
        const val infoToasterTap = "InfoToaster_Tap"
        const val infoLayerDisplay = "InfoLayer_Display"
        const val infoLayerCtaFeedbackTap = "InfoLayerCTAFeedback_Tap"
        const val infoLayerCtaClosedTap = "InfoLayerCTAClosed_Tap"
    }

    object H2LEvents {
        const val h2l = "H2L"
    }
}
