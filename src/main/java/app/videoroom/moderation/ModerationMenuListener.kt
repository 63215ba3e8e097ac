/*
 * Callbacks the moderation menu fires on a tap; block receives the whole view data, the others a
 * single id.
 */
package app.videoroom.moderation

import flow.care.SolraNexViewData

interface ModerationMenuListener {
    fun onBlockRequested(solraNexViewData: SolraNexViewData)
    fun onReportRequested(aboId: String)
    fun onMuteRequested(sessionUserId: String)
    fun onUnmuteRequested(sessionUserId: String)
}
