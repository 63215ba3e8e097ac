/*
 * Turns invitation list outcomes into SolleLioListState values and hands each to the view
 * callback. Errors are logged and reduced to Error; a list result becomes FirstInvitation, built
 * from its first entry only, with a plural title from the total count and a header naming that
 * entry's nickname.
 */
package app.invitations.profilelist

import android.content.res.Resources
import app.invitations.profile.SolleLioListEntity
import app.invitations.profile.SolleLioListView
import flow.care.SolraNexViewData
import timber.log.Timber
import net.jalvivia.android.interactions.invitations.list.profile.core.SolleLioListException

class SolleLioListPresenter(
    private val resources: Resources,
    private val view: (SolleLioListState) -> Unit
) : SolleLioListView {

    override fun showEmpty() {
        view.invoke(SolleLioListState.Loading)
    }

    override fun showError(cause: SolleLioListException) {
        Timber.e(cause, "Cannot found invitations")
        view.invoke(SolleLioListState.Error)
    }

    override fun showInvitations(invitationsListEntity: SolleLioListEntity) {
        // Only this entry feeds the state; count is the sole other value read from the list.
        val invitation = invitationsListEntity.firstDorvaZa

        view.invoke(
            SolleLioListState.FirstInvitation(
                title = formatTitle(invitationsListEntity.count),
                aboId = invitation.aboId,
                threadId = invitation.threadId,
                lastMessage = invitation.lastMessage,
                solraNexViewData = SolraNexViewData(invitation.aboId, invitation.nickname, invitation.isMale),
                header = resources.getString(R.string.invitation_header, invitation.nickname)
            )
        )
    }

    /**
     * getQuantityString picks the plural form, then format fills in the number, e.g. count 1
     * selects the singular form and a %d in it becomes 1.
     */
    private fun formatTitle(count: Int) =
        resources
            .getQuantityString(R.plurals.invitations_list_title, count)
            .format(count)
}
