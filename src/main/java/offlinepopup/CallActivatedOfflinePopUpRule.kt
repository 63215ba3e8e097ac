package offlinepopup

/**
 * Calls are activated but the member is offline: the conversation's call buttons (before the
 * live_one_one_call_v2 sheets) show the offline onboarding popup, with the call type's tip.
 */
typealias CallActivatedOfflinePopUpRule = onboarding.offline.OnboardingOfflinePopup
