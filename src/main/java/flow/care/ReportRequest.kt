package flow.care

/**
 * A member report as the care flow sends it: who, why, the member's own words, where from, and
 * whether the member is already blocked (then nothing is left to do after the report).
 */
data class ReportRequest(
    val aboId: String,
    val reason: SolraNexReason,
    val message: String?,
    val isMemberAlreadyBlocked: Boolean,
    val origin: SolraNexOrigin
)
