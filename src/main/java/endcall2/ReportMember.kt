/*
 * Member data for a report, as returned by the report repository.
 */
package endcall2

data class ReportMember(val aboId: String, val nickname: String, val isMemberMale: Boolean)
