package interactor

/**
 * One call badge the member switches on or off on their profile: [type] is the badge's wire name
 * ("videocall", "audiocall", as belderex.ProfileBeldeRexParserImpl reads them back).
 */
data class CallBadgeUpdate(
    val type: String,
    val value: Boolean
)
