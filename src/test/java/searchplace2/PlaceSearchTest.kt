package searchplace2

import net.jalvivia.android.search.place.core.SearchPlaceException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import place.search.Place
import place.search.PlaceRepository
import place.search.PlaceSearchPresenter

/**
 * Pick a place (the city field of the search criteria): typed text gives suggestions,
 * picking one resolves the app's place id.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {

    private val states = mutableListOf<SearchPlaceView>()
    private val queries = mutableListOf<String>()
    private var failing = false

    private val repository = object : PlaceRepository {
        override fun get(query: String): List<Place> {
            queries += query
            if (failing) throw SearchPlaceException("Network error")
            return if (query == "zzz") emptyList() else listOf(
                Place("p1", "google", "Paris", "FR", "France", 48.85, 2.35, "Île-de-France"),
                Place("p2", "google", "Paris", "US", "United States", 33.66, -95.55, null),
            )
        }

        override fun findPlaceId(providerName: String, providerPlaceId: String, latitude: Double, longitude: Double): Int {
            if (failing) throw SearchPlaceException("Network error")
            return 75056
        }
    }

    private val search = PlaceSearchPresenter(SearchPlacePresenterImpl { states += it }, repository)

    @Test
    fun `suggestions show the region before the country, one letter asks nothing`() {
        search.get("P")
        search.get("Par")

        assertEquals(listOf("Par"), queries)
        assertEquals(SearchPlaceView.Empty, states[0])
        val suggestions = states[1] as SearchPlaceView.Suggestions
        assertEquals(listOf("Île-de-France, France", "United States"), suggestions.results.map { it.details })
    }

    @Test
    fun `a picked place becomes the criteria's place id, a failure leaves the field idle`() {
        search.selectPlace("Paris", "google", "p1", 48.85, 2.35)
        assertEquals(SearchPlaceView.Selection(PlaceCriteriaViewData(75056, "Paris")), states.last())

        failing = true
        search.get("Lyon")
        assertEquals(SearchPlaceView.Idle, states.last())
    }
}
