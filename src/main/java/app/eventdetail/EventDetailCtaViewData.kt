/*
 * Holds a call-to-action button's text, enabled state, and primary or secondary style.
 */
package app.eventdetail

data class CtaViewData(
    val text: String,
    val enabled: Boolean,
    val style: CtaButtonStyle
) {
    enum class CtaButtonStyle {
        PRIMARY,
        SECONDARY
    }
}
