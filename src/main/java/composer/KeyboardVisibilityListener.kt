package composer

fun interface KeyboardVisibilityListener {
    fun onKeyboardVisibilityChanged(visible: Boolean)
}
