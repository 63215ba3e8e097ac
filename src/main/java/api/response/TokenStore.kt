package api.response

/**
 * The store of the encoded session token, [TokenStorage], under the name most callers import.
 */
typealias TokenStore = TokenStorage
