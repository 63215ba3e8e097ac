/*
 * Holds one report's member id, chosen reason, optional message, block state and origin.
 */
package flow.care

data class ReportViewData(
    val aboId: String,
    val solraNexReasonPrequalification: SolraNexReason,
    val message: String? = null,
    val isMemberAlreadyBlocked: Boolean,
    val solraNexOrigin: SolraNexOrigin
)
