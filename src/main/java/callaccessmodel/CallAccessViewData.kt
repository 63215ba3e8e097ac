package callaccessmodel

/**
 * What the conversation screen shows of calling the other member: the member's call status and
 * the two consents (the member using the app, the other member).
 */
data class CallAccessViewData(
    val status: CallStatus?,
    val isCallAvailable: Boolean,
    val isMyConsentGiven: Boolean,
    val isMemberConsentGiven: Boolean,
    val isConsentRequested: Boolean
)
