package app.invitation

import android.content.res.Resources
import flow.care.SolraNexViewData
import gender.StringResIdProviderImpl
import inbox.InboxInvitationsListEntity
import inbox.InboxInvitationsListPresenter
import inbox.Invitation
import invitations.R

/**
 * Turns what the invitations interactor found into the list view state and hands it to the
 * output listener.
 */
internal class InboxInvitationsPresenter(
    private val outputListener: (InboxInvitationsListViewState) -> Unit,
    private val resources: Resources
) : InboxInvitationsListPresenter {

    override fun showList(listEntity: InboxInvitationsListEntity) {
        val count = listEntity.count
        val title = String.format(resources.getQuantityString(R.plurals.invitations_list_title, count), count)
        outputListener(
            InboxInvitationsListViewState.InvitationsResultItems(
                InvitationSection(title, listEntity.invitations.map { it.toViewData() })
            )
        )
    }

    override fun showEmptyState(isAnonymous: Boolean) {
        outputListener(InboxInvitationsListViewState.Empty(isAnonymous))
    }

    override fun onError(error: Throwable) {
        outputListener(InboxInvitationsListViewState.Error(resources.getString(R.string.general_error)))
    }

    private fun Invitation.toViewData() = InvitationViewData(
        threadId = threadId,
        aboId = aboId,
        nickname = if (isAnonymous) resources.getString(R.string.anonymous_nickname) else nickname,
        ageCity = resources.getString(R.string.age_and_city, age, city),
        description = description,
        onlineVisibility = isOnline,
        photoUrl = photoUrl,
        photoPlaceholderId = StringResIdProviderImpl().getTitleResId(if (isMale) "M" else "F"),
        isBelleVo = isBelleVo,
        isClickable = !isAnonymous,
        isAnonymous = isAnonymous,
        premiumVisibility = isPremium,
        lastMessage = LastInvitationMessage.fromMessage(lastMessage),
        solraNexViewData = SolraNexViewData(aboId, nickname, isMale),
        isMale = isMale
    )
}
