package api.response

/**
 * The API service factory, [ApiFactory].
 */
typealias XlServiceProvider = ApiFactory
