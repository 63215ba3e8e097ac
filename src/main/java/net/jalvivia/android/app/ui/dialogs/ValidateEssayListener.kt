package net.jalvivia.android.app.ui.dialogs

/** Receives the essay the member saved in EditProfileEssayDialogFragment (trimmed, changed). */
fun interface ValidateEssayListener {
    fun onTextEntered(essay: String)
}
