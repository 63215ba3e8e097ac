package api.storage

/**
 * The token refresher (TokenManager) as the network component hands it out.
 */
typealias TokenHelper = session.TokenLifecycle
