/*
 * Free option codes: a prefix, digits, then D, e.g. FREEOPTION_ZEN_30D.
 */
package app.subscriptions

internal object FreeOptionPatterns {

    val zenPattern = Regex("""FREEOPTION_ZEN_\d+D""")
    val premiumPattern = Regex("""FREEOPTION_PREMIUM_\d+D""")
    val premiumZenPattern = Regex("""FREEOPTION_PREMIUMZEN_\d+D""")

}
