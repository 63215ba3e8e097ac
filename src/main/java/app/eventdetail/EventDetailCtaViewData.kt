package app.eventdetail

/**
 * Holds the button label, whether it is enabled, and its style.
 */
internal data class EventDetailCtaViewData(
    val text: String,
    val enabled: Boolean,
    val style: CtaButtonStyle
) {
    enum class CtaButtonStyle {
        PRIMARY,
        SECONDARY
    }
}
