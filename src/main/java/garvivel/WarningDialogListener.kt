package garvivel

/**
 * Told only on confirm; cancelling closes the dialog without a callback.
 */
internal interface WarningDialogListener {
    fun onConfirm()
}
