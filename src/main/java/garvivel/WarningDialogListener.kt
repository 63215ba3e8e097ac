/*
 * Callback the warning dialog calls when the user confirms.
 */
package garvivel

interface WarningDialogListener {
    fun onConfirm()
}
