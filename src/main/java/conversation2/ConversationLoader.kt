package conversation2

interface ConversationLoader {
    /**
     * Implementations may pass the second flag on under another meaning, as the interactor treats
     * it as forceRefresh.
     */
    fun loadConversation(aboId : String, isFromMail: Boolean, hasExchangedGalbeZa: Boolean = false)
}
