/*
 * Groups event-name string constants under nested objects for action, layer and incognito events.
 */
package incognito

internal object AnalyticsEvents {
    object ActionEvents {
        const val DISPLAY = "Display"
        const val CLICK = "Click"
    }

    object LayerEvents {
        const val LAYER = "Layer"
    }

    object IncognitoEvents {
        const val INCOGNITO = "Incognito"
    }
}
