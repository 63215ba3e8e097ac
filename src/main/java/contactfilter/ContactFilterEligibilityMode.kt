/*
 * Mode names whose toString values match the strings the interactor compares against.
 */
package contactfilter

enum class ContactFilterEligibilityMode {
    PASS,
    OPT_ZEN
}
