package contactfilter7

/**
 * Contact Filter eligibility mode.
 */
enum class ContactFilterEligibility {

    /**
     * Selected when remote config mode is "PASS".
     */
    PASS,

    /**
     * Selected when remote config mode is "OPT_ZEN".
     */
    OPTION_ZEN
}
