/*
 * Turns search and selection actions into repository calls and passes each outcome to the results
 * view. Each SearchPlaceException is logged and turned into showError, so it does not reach the
 * caller.
 */
package place.search

import logging.Logger
import net.jalvivia.android.search.place.core.SearchPlaceException

class PlaceSearchPresenter(
    private val presenter: PlaceResultsView,
    private val repository: PlaceRepository
) : PlaceSearchActions {

    override fun selectPlace(
        name: String, providerName: String, providerPlaceId: String,
        latitude: Double, longitude: Double
    ) {
        try {
            // The resolved id is passed to the view together with the name given by the caller.
            val placeId = repository.findPlaceId(providerName, providerPlaceId, latitude, longitude)
            presenter.showSelectedPlace(placeId, name)
        } catch (e: SearchPlaceException) {
            Logger.error(e)
            presenter.showError()
        }
    }

    override fun get(query: String) {
        try {
            // A query shorter than MIN_QUERY_LENGTH, such as "a" with length 1, shows an empty
            // list without calling the repository.
            if (query.length < MIN_QUERY_LENGTH) {
                presenter.showPlaces(emptyList())
            } else {
                val places = repository.get(query)
                presenter.showPlaces(places)
            }
        } catch (e: SearchPlaceException) {
            Logger.error(e)
            presenter.showError()
        }
    }

    companion object {

        const val MIN_QUERY_LENGTH = 2

    }

}
