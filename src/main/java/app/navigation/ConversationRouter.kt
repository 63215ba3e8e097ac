/*
 * Declares the navigation contract that returns Intents for inbox, conversation, invitation and
 * message screens, plus a result key constant.
 */
package app.navigation

import android.content.Intent

interface ConversationRouter {

    companion object {
        const val RESULT_MEMBER_BLOCKED = "RESULT_MEMBER_BLOCKED"
    }

    fun inbox(): Intent

    /**
     * All parameters except aboId and eventOrigin default to null or false, so callers can pass
     * only those two.
     */
    fun conversation(
        aboId: String,
        eventOrigin: String,
        codeAction: String? = null,
        isAnonymous: Boolean = false,
        requestKey: String? = null,
        galbeZaIntention: Boolean = false
    ): Intent

    fun invitationsSent(): Intent

    fun memberConversation(threadId: String): Intent

    fun messages(): Intent

    fun invitationReceived(withOnboarding: Boolean = false): Intent
}
