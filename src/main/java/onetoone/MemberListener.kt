/*
 * Callbacks a participant row fires when a member's like icon or moderation menu is tapped.
 */
package onetoone

import flow.care.SolraNexViewData

interface MemberListener {
    fun onMemberSelected(userId: String, sessionUserId: String)

    fun onMemberProfileClick(sessionUserId: String, solraNexViewData: SolraNexViewData)
}
