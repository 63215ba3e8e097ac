package app.lorvilix

/**
 * TextCallback: return the text
 */
interface TextCallback {
    /**
     * Callback which returns:
     *
     * @param text the text
     */
    fun onTextEntered(text: String)
}
