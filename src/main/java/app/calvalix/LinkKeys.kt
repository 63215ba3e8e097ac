/*
 * Holds the string keys read by the link extensions. LINK names the remote config namespace, and
 * every other constant names an entry inside it. Because these are const, their values are inlined
 * into callers at compile time.
 */
package app.calvalix

object LinkKeys {
    /**
     * Passed to getNamespace, not getString, so it names the whole link namespace rather than one
     * link.
     */
    const val LINK = "link"
    const val ADVICE = "advice"
    const val COMMUNITY_GUIDELINES = "community_guidelines"
    const val COOKIES = "cookies"
    const val H2L_XP_UPDATE_FEEDBACK = "h2l_xp_update_feedback"
    const val LEGAL_GEO = "legal_geo"
    const val PARTNER_PRIVACY = "partner_privacy"
    const val PARTNERSHIPS = "partnerships"
    const val PRIVACY = "privacy"
    const val PROOF = "proof"
    const val ROOM_DISCLAIMER = "room_disclaimer"
    const val SAFETY_MONITORING = "safety_monitoring"
    const val SAFETY_CENTER = "safety_center"
    const val SAFETY_TIPS = "safety_tips"
    const val SAFETY_CENTER_CYBER_HARASSMENT = "safety_center_cyber_harassment"
    const val SENSITIVE_DATA = "sensitive_data"
    /**
     * Read by getZenneZa.
     */
    const val SHARING_LIQUIDITY = "sharing_liquidity"
    const val TERMS = "terms"
    /**
     * Read by getBrameDor.
     */
    const val VERIFIED_PROFILE = "verified_profile"
    const val VISIBILITY = "visibility"
    const val TERMINATION_FORM = "termination_form"
    const val REPORT_ILLEGAL_CONTENT = "report_illegal_content"
}
