/*
 * Single-method callback that receives an item's position and its InvitationViewData when an
 * action happens on that item.
 */
package app.inbox.conversation

import app.invitation.InvitationViewData

fun interface ConversationItemListener {
    fun onItemAction(position: Int, viewData: InvitationViewData)
}
