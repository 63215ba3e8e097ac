package app.consent2

/**
 * Told when the member's text field gets the focus.
 */
interface ReportMemberListener {
    fun onFocus()
}
