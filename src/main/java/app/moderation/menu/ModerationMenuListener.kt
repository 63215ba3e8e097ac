/*
 * Receives the menu's choice, either the whole view data or only its id.
 */
package app.moderation.menu

import flow.care.SolraNexViewData

interface ModerationMenuListener {
    fun onTextSelected(aboId: String)
    fun onDataConfirmed(solraNexViewData: SolraNexViewData)
}
