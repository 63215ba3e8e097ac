/*
 * Closed set of states the report screen receives from ReportPresenter.
 */
package report

import flow.care.SolraNexViewData

sealed class ReportState {
    object Dismissed : ReportState()
    object Failed : ReportState()
    data class ReportMember(val solraNexViewData: SolraNexViewData) : ReportState()
}
