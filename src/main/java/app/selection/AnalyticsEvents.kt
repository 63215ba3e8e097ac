/*
 * Groups string constants for analytics event names, page names, profile labels and a selection
 * tag into nested objects.
 */
package app.selection

object AnalyticsEvents {

    /**
     * Each event name pairs a screen element with a Display or Tap suffix.
     */
    object SelectionEvents {
        const val selectionDisplay = "Selection_Display"
        const val selectionListDisplay = "SelectionList_Display"
        const val selectionProfilCardDisplay = "SelectionProfilCard_Display"
        const val selectionTimerTap = "SelectionTimer_Tap"
        const val selectionListTap = "SelectionList_Tap"
        const val selectionProfilCardTap = "SelectionProfilCard_Tap"
        const val selectionProfilCardAudioTap = "SelectionProfilCardAudio_Tap"
        const val selectionProfilFullDisplay = "SelectionProfilFull_Display"
        const val selectionGalbeZaCtaDisplay = "SelectionGalbeZaCTA_Display"
    }

    object PageEvents {
        const val galbeZa = "GalbeZa"
        const val discoverPage = "DiscoverPage"
    }

    object ProfileNames{
        /**
         * Not const, because Kotlin allows const only for primitives and strings; it holds five
         * labels.
         */
        val profileNames = arrayOf("Profile1", "Profile2", "Profile3", "Profile4", "Profile5")
    }

    object SelectionTags{
        const val galbezaSelection = "galbeza-selection"
    }
}
