package profile.interactions

import app.solranex.MemberViewData
import flow.care.SolraNexViewData

/**
 * The host of a member's interaction buttons: it shows the member's buttons (or their disabled
 * state) and hears of the actions taken on the member.
 */
interface ProfileInteractionsListener {
    fun showMember(memberViewData: MemberViewData, solraNexViewData: SolraNexViewData)
    fun showInteractionsDisabled()
    fun onVisitsCardDisplayed()
    fun hasInteractionsEnabled(): Boolean
    fun onSecondaryAction()
    fun markViewed()
    fun onMemberBlocked()
}
