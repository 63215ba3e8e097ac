package api.endpoints

/**
 * The audio prompt endpoints, [ElneTorApi].
 */
typealias AudioService = ElneTorApi
