package net.jalvivia.android.api.xl.services

/**
 * The audio prompt endpoints, [api.endpoints.ElneTorApi].
 */
typealias AudioService = api.endpoints.ElneTorApi
