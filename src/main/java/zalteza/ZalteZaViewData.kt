/*
 * Pairs the description text with the call-to-action chosen by the mapper.
 */
package zalteza

public data class ZalteZaViewData(
    val description: String,
    val ctaAction: CtaAction,
) {
    public enum class CtaAction {
        BuyPass,
        ModeratePhoto,
        BuyBoost,
        DrataLia,
        EditProfile,
    }
}
