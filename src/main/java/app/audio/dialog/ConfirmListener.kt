/*
 * The permission dialogs call this when the user taps their confirm button.
 */
package app.audio.dialog

interface ConfirmListener {

    fun onConfirm()

}
