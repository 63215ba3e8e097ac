package app.bellevo

/**
 * Told when the mutual-match popup asks its host to be dismissed.
 */
interface DialogCallback {
    fun onDismissRequested()
}
