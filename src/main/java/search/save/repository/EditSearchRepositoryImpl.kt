/*
 * Updates the saved search identified by the fixed searchId. The request body comes from the
 * builder's parameters, with the brand's age bounds passed as defaults. Transport failures and
 * unsuccessful responses both surface as SaveSearchException. On success the same searchId is
 * returned, since the response body is never read.
 */
package search.save.repository

import brand.BrandResources
import api.endpoints.SavedSearchApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.search.save.core.SaveSearchException
import params.SearchParamsBuilder
import app.search.save.SaveSearchRepository

internal class EditSearchRepositoryImpl(
    private val service: SavedSearchApi,
    private val brandResources: BrandResources,
    private val searchId: Int,
) : SaveSearchRepository {

    override fun saveSearch(name: String, paramsBuilder: SearchParamsBuilder, isEnabled: Boolean): Int {
        val result = try {
            service.updateSavedSearch(
                paramsBuilder.toJsonSavedSearch(name, isEnabled, brandResources.minAge() ,brandResources.maxAge()),
                searchId
            )
        } catch (exception: XlException) {
            // Only XlException is wrapped; other exceptions from the call propagate unchanged.
            throw SaveSearchException("Network error", exception)
        }
        if (result.isSuccessful) {
            return searchId
        } else {
            throw SaveSearchException("Request not successful (${result.code})", result.cause)
        }
    }

}
