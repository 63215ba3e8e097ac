package marketing.layer

/**
 * Tracking strings shared by the display and click events of this layer. Changing them splits the
 * reported data.
 */
object AnalyticsNames {

    //name the categories
    object CategoryNames{
        const val LAYER = "Layer"
    }

    //name the actions
    object ActionNames{
        const val DISPLAY = "Display"
        const val CLICK = "Click"
    }

    //name the labels
    object LabelNames{
        const val OPTOUT_MARKETING_GENERIC = "Optoutmarketing_Generic"
    }
}
