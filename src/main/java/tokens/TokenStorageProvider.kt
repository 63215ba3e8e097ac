package tokens

/**
 * The token refresher (TokenManager) as the network module hands it out.
 */
typealias TokenStorageProvider = session.TokenLifecycle
