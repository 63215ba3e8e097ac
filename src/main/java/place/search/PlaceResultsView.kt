/*
 * Callbacks that display search results, a chosen place's id and name, or an error.
 */
package place.search

interface PlaceResultsView {

    fun showError()

    fun showPlaces(places: List<Place>)

    fun showSelectedPlace(placeId: Int, name: String)
    
}
