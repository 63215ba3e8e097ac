package advertising

import api.endpoints.AdvertisingApi
import api.response.Response2
import com.squareup.moshi.Moshi
import net.jalvivia.android.advertising.core.AdvertisingConfigurationRepository.AdvertisingException
import net.jalvivia.android.api.xl.models.advertising.JsonAdvertisingJsonAdapter
import org.junit.Assert.assertEquals
import org.junit.Test

/** The profile-swipe interstitial configuration, read from the advertising answer of the backend. */
class AdvertisingConfigurationTest {

    private fun configuration(json: String) = AdvertisingConfigurationRepositoryImpl(
        object : AdvertisingApi {
            override fun getAdvertising() = Response2(200, JsonAdvertisingJsonAdapter(Moshi.Builder().build()).fromJson(json))
        }
    ) { pressure -> PressureConfiguration("swipe-slot", pressure) }.getConfiguration()

    @Test
    fun theSwipeSlotGetsTheServersDisplayFlagSegmentationAndPressure() {
        val config = configuration(
            """{"configuration":{"display_ads":true,"pressure":{"profile_swipe_interstitial":5}},"segmentation":{"age":"30"}}"""
        )
        assertEquals(advertising.models.AdvertisingConfiguration("swipe-slot", true, mapOf("age" to "30"), 5, 5), config)
    }

    @Test(expected = AdvertisingException::class)
    fun aMissingPressureIsAnError() {
        configuration("""{"configuration":{"display_ads":true},"segmentation":{}}""")
    }

    @Test(expected = AdvertisingException::class)
    fun aMissingDisplayFlagIsAnError() {
        configuration("""{"configuration":{"pressure":{"profile_swipe_interstitial":5}},"segmentation":{}}""")
    }
}
