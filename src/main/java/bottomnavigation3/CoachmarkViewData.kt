package bottomnavigation3

/**
 * Holds the type, target tab and text content of one coachmark.
 */
data class CoachmarkViewData(
    val type: CoachmarkType,
    val tab: Int,
    val textContent: String
) {
    enum class CoachmarkType {
        GalbeZaCount
    }
}
