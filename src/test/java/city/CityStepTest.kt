package city

import api.endpoints.GeoService
import api.response.ApiFactory
import app.location2.LocationComponent
import app.location2.result.LocationResult
import kotlinx.coroutines.Dispatchers
import locator.ServiceLocator
import net.jalvivia.android.app.BackendApplication
import net.jalvivia.android.unlogged.splash.LoggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Register, city step: the place picked in the place search (Algolia's id, no provider
 * extra) is resolved by the geo service to the app's place id, which lets the form go on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class CityStepTest {

    @Test
    fun thePickedPlaceBecomesTheGeoServicePlaceId() {
        val geo = ServiceLocator.get(ApiFactory::class.java).create(GeoService::class.java)
        val location = LocationComponent(geo, Dispatchers.IO).viewModel

        location.getPlaceId("nantes-fr", 47.22, -1.55, null)

        LoggedIn.waitFor("the place id") { location.liveData.value != null }
        assertEquals(LocationResult.Success("44109"), location.liveData.value)
    }
}
