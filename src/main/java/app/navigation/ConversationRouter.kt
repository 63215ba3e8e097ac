package app.navigation

import android.content.Intent

interface ConversationRouter {

    companion object {
        /**
         * Result key reported when a member was blocked from a conversation.
         */
        const val RESULT_MEMBER_BLOCKED = "RESULT_MEMBER_BLOCKED"
    }

    fun inbox(): Intent

    fun conversation(
        memberId: String,
        pseudo: String,
        firstName: String? = null,
        isUnlocked: Boolean = false,
        origin: String? = null,
        isNewDiscussion: Boolean = false
    ): Intent

    fun invitationsSent(): Intent

    fun memberConversation(memberId: String): Intent

    fun messages(): Intent

    fun invitationReceived(onlyNotRead: Boolean = false): Intent
}
