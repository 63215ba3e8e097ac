package tokens

/**
 * The token refresher (TokenManager) as the network component hands it out.
 */
typealias NetworkStatusComponents = session.TokenLifecycle
