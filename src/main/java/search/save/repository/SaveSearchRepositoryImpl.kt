/*
 * Creates a new saved search from the builder's parameters, with the brand's age bounds passed as
 * defaults, and returns the id the server assigns. An XlException from the call, an unsuccessful
 * response, and a missing body or id all end as SaveSearchException.
 */
package search.save.repository

import brand.BrandResources
import api.endpoints.SavedSearchApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.search.save.core.SaveSearchException
import params.SearchParamsBuilder
import app.search.save.SaveSearchRepository

internal class SaveSearchRepositoryImpl(
        private val service: SavedSearchApi,
        private val brandResources: BrandResources,
) : SaveSearchRepository {

    override fun saveSearch(name: String, paramsBuilder: SearchParamsBuilder, isEnabled: Boolean): Int {
        val result = try {
            service.createSavedSearch(
                paramsBuilder.toJsonSavedSearch(name, isEnabled, brandResources.minAge(), brandResources.maxAge())
            )
        } catch (exception: XlException) {
            throw SaveSearchException("Network error", exception)
        }
        if (result.isSuccessful) {
            try {
                // A null body, savedSearches or id throws here, and that exception is itself
                // caught below and rewrapped as a parsing error.
                return result.body?.savedSearches?.id
                    ?: throw SaveSearchException("Body is null", result.cause)
            } catch (throwable: Throwable) {
                throw SaveSearchException("Parsing error", throwable)
            }
        } else {
            throw SaveSearchException("Request not successful (${result.code})", result.cause)
        }

    }

}
