package keyboard

/**
 * Told when the soft keyboard opens or closes over the observed layout.
 */
interface KeyboardStateListener {
    fun onKeyboardShown()
    fun onKeyboardHidden()
}
