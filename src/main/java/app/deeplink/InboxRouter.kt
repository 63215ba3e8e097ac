/*
 * Maps inbox screens to links built by the base router: the list, a conversation thread, received
 * and sent invitations, a member invitation and received supermessages. The conversation link is
 * the only one that also sets a value on the intent itself.
 */
package app.deeplink

import android.content.Intent
import app.navigation.ConversationRouter

class InboxRouter(private val base: DeepLinkRouter) : ConversationRouter, DeepLinkRouter by base {

    /*
     | GENERAL
     */

    override fun inbox() = buildLink("/inbox/list")

    override fun conversation(
            aboId: String,
            eventOrigin: String,
            codeAction: String?,
            isAnonymous: Boolean,
            requestKey: String?,
            galbeZaIntention: Boolean
    ): Intent {
        // aboId is appended as a path segment; event_origin, isAnonymous and galbeZaIntention are
        // always sent, while codeAction is sent only when non-null. For example, isAnonymous false
        // gives isAnonymous=false.
        val intent = buildLink("/inbox/thread") {
            appendPath(aboId)
            appendQueryParameter("event_origin", eventOrigin)
            if (codeAction != null) {
                appendQueryParameter("codeAction", codeAction)
            }
            appendQueryParameter("isAnonymous", isAnonymous.toString())
            appendQueryParameter("galbeZaIntention", galbeZaIntention.toString())
        }
        // The request key goes onto the intent through putRequestKey instead of into the URI, and
        // is skipped when null.
        if (requestKey != null) {
            intent.putRequestKey(requestKey)
        }
        return intent
    }

    override fun invitationReceived(withOnboarding: Boolean) =
            buildLink("/inbox/invitations/received") {
                appendQueryParameter("withOnboarding", withOnboarding.toString())
            }

    override fun invitationsSent() = buildLink("/inbox/invitations/sent")

    /*
     | INVITATIONS
     */

    override fun memberConversation(threadId : String) = buildLink("/inbox/invitation") {
        appendPath(threadId)
    }

    /*
     | SUPERMESSAGES
     */

    override fun messages() = buildLink("/inbox/supermessages/received")
}
