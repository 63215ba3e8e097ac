/*
 * String constants for the warning dialog's tracking calls: a layer name, display and click
 * actions, and event labels.
 */
package garvivel

internal object WarningTrackingEvents {
    internal object LayerEvents {
        const val LAYER = "Layer"
    }

    internal object ActionEvents {
        const val DISPLAY = "Display"
        const val CLICK = "Click"
    }

    internal object PictureEvents {
        const val DELETE_PICTURES = "Delete_Pictures"
        const val DELETE_PICTURES_CANCEL = "Delete_Pictures_Cancel"
    }
}
