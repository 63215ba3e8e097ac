/*
 * Defines a closed set of notice variants, each a data class carrying the strings it needs; a when
 * over Notice can cover every variant without an else branch.
 */
package app.chat.event

sealed class Notice(

) {
    data class BlockedByMe(
        val text: String
    ): Notice()

    data class BlockedByOther(
        val text: String
    ): Notice()

    data class FilteredPhoto(
        val text: String
    ): Notice()

    data class FilteredCriteria(
        val text: String
    ): Notice()

    data class Declined(
        val text: String
    ): Notice()

    data class Quotas(
        val text: String
    ): Notice()

    data class GalbeZaAlready(
        val text: String
    ): Notice()

    data class QuotasReached(
        val text: String
    ): Notice()

    /**
     * Unlike the single-text variants, this one also carries a main button label.
     */
    data class Harasser(
        val text: String,
        val mainButtonText: String
    ): Notice()

    /**
     * Carries two button labels, main and report, beside its text.
     */
    data class Harassed(
        val text: String,
        val mainButtonText: String,
        val reportButtonText: String
    ): Notice()

    /**
     * The only variant without text, holding just a nickname.
     */
    data class Payment(
        val nickName: String,
    ): Notice()

    data class Fti(
        val text: String
    ): Notice()
}
