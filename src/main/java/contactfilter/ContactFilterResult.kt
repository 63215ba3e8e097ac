/*
 * Outcomes the interactor can present; the two BASIC_CF values come only from the basic path.
 */
package contactfilter

enum class ContactFilterResult {
    ELIGIBLE_TO_BASIC_CF,
    HAS_RIGHT_TO_BASIC_CF,
    ELIGIBLE,
    HAS_RIGHT,
    HAS_RIGHT_AND_FILTER_ACTIVATED
}
