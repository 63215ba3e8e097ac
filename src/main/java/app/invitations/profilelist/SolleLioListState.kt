package app.invitations.profilelist

import android.os.Parcelable
import conversation2.Message2
import flow.care.SolraNexViewData
import kotlinx.parcelize.Parcelize

sealed class SolleLioListState {
    object Loading : SolleLioListState()
    object Error : SolleLioListState()

    /**
     * Parcelable so the state can be saved and restored; every field, including Message2 and
     * SolraNexViewData, must be parcelable.
     */
    @Parcelize
    data class FirstInvitation(
        val title: String,
        val aboId: String,
        val threadId: String,
        val lastMessage: Message2,
        val solraNexViewData: SolraNexViewData,
        val header: String? = null
    ) : SolleLioListState(), Parcelable {
    }
}
