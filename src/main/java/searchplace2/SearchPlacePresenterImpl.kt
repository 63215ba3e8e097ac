/*
 * Turns place search results into SearchPlaceView states and passes each one to the callback given
 * at construction. An error becomes Idle and an empty list becomes Empty. A non-empty list becomes
 * Suggestions, with a details line built for each place. A chosen place becomes Selection.
 */
package searchplace2

import place.search.Place
import place.search.PlaceResultsView

class SearchPlacePresenterImpl(private val view: (SearchPlaceView) -> Unit) : PlaceResultsView {

    override fun showError() {
        // Errors return the screen to idle instead of showing a separate error state.
        view(SearchPlaceView.Idle)
    }

    override fun showPlaces(places: List<Place>) {
        if (places.isEmpty()) {
            view(SearchPlaceView.Empty)
        } else {
            view(SearchPlaceView.Suggestions(
                places.map {
                    PlaceViewData(
                        providerPlaceId = it.providerPlaceId,
                        providerName = it.providerName,
                        name = it.name,
                        details = buildDetails(it),
                        latitude = it.latitude,
                        longitude = it.longitude
                    )
                }
            ))
        }
    }

    override fun showSelectedPlace(placeId: Int, placeName: String) {
        view(SearchPlaceView.Selection(PlaceCriteriaViewData(placeId, placeName)))
    }

    /**
     * Example: info "Centre" with country "Spain" gives "Centre, Spain", while null or empty info
     * gives just "Spain".
     */
    private fun buildDetails(place: Place) = buildString {
        if (place.additionalLocationInfo != null) {
            append(place.additionalLocationInfo)
        }
        if (this.isNotEmpty()) {
            append(", ")
        }
        append(place.countryName)
    }

}
