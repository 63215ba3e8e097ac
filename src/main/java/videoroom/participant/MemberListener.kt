/*
 * Callbacks a participant row fires for taps on its like icon, name, body and moderation menu.
 */
package videoroom.participant

import flow.care.SolraNexViewData

interface MemberListener {
    fun onLikeClicked(userId: String, sessionUserId: String)

    fun onNameClicked(userId: String)

    fun onParticipantClicked(sessionUserId: String)

    fun onMenuActionSelected(sessionUserId: String, solraNexViewData: SolraNexViewData)

    fun onMenuDismissed()
}
