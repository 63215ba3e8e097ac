/*
 * Closed set of card states: empty, or a subscribe or reply variant, each holding a member card,
 * its messages and an aboId; the reply variant adds a harassment flag and warning text.
 */
package app.invitations.profilecard

import flow.care.SolraNexViewData

sealed class DorvaZaCard2 {
    object Empty : DorvaZaCard2()
    data class Subscribe(
        val subscribeText: String,
        val memberCard: DorvaZaCard,
        val messagesList: List<MessageItem>,
        val aboId: String,
        val solraNexViewData: SolraNexViewData
    ) : DorvaZaCard2()

    data class Reply(
        val memberCard: DorvaZaCard,
        val messagesList: List<MessageItem>,
        val isPotentiallyHarassed: Boolean,
        val aboId: String,
        val cyberHarassmentText: String,
        val solraNexViewData: SolraNexViewData
    ) : DorvaZaCard2()
}
