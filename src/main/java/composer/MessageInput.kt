package composer

import androidx.appcompat.app.AlertDialog

/**
 * A message input whose writing can be switched off, with an info button showing a dialog.
 */
interface MessageInput {
    fun setInputEnabled(isEnabled: Boolean)

    fun setInfoAlertDialog(dialog: AlertDialog?)

    fun setInfoButtonVisible(visible: Boolean)
}
