/*
 * Models the merged invitations list as hidden, visible, or showing content for one thread, where
 * only content carries data.
 */
package invitation

import android.os.Parcelable
import conversation2.ChatMessage
import flow.care.SolraNexViewData
import kotlinx.parcelize.Parcelize

sealed class MergedInvitationsListViewState {
    object Hidden : MergedInvitationsListViewState()
    object Visible : MergedInvitationsListViewState()

    /**
     * Only Content is Parcelable, so its property types must be supported by Parcelize; header and
     * isRead default to null.
     */
    @Parcelize
    data class Content(
        val aboId: String,
        val threadId: String,
        val nickname: String,
        val isGalbeza: Boolean,
        val highlightedMessage: ChatMessage,
        val solraNexViewData: SolraNexViewData,
        val header: String? = null,
        val isRead: Boolean? = null
    ) : MergedInvitationsListViewState(),
        Parcelable
}
