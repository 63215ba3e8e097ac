package net.jalvivia.android.api.xl.services

/**
 * The referential lists endpoint, [api.endpoints.RefListApi].
 */
typealias ReferentialListsService = api.endpoints.RefListApi
