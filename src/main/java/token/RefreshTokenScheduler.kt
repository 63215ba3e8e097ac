package token

/**
 * The token refresher the process lifecycle starts and stops (the network component's TokenManager).
 */
typealias RefreshTokenScheduler = session.TokenLifecycle
