/*
 * Callbacks for the two actions chosen in the moderation menu.
 */
package moderation2

import flow.care.SolraNexViewData

interface OneToOneModerationMenuListener {
    fun onSolraNexSelected(solraNexViewData: SolraNexViewData)
    fun onBlockSelected(aboId: String)
}
