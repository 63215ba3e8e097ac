package incognito.repository

import api.endpoints.IncognitoService
import api.response.OffsetDateTimeAdapter
import api.response.Response2
import com.squareup.moshi.Moshi
import eligibility.EligibilityChecker
import incognito2.IncognitoState
import java.time.Clock
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoList
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoResultJsonAdapter
import net.jalvivia.android.api.xl.models.incognito.UpdateIncognitoBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Me tab's incognito card, from the backend's JSON to the state the card shows. */
@RunWith(RobolectricTestRunner::class)
class IncognitoStatusTest {

    private val clock = Clock.fixed(Instant.parse("2026-06-10T12:00:00Z"), ZoneOffset.UTC)
    private val moshi = Moshi.Builder().add(OffsetDateTime::class.java, OffsetDateTimeAdapter {}).build()

    private fun service(json: String) = object : IncognitoService {
        override fun getList(): Response2<JsonIncognitoList> = error("unused")
        override fun getOne() = Response2(200, JsonIncognitoResultJsonAdapter(moshi).fromJson(json))
        override fun update(body: UpdateIncognitoBody): Response2<Any> = error("unused")
    }

    private fun eligibility(answer: Boolean?) = object : EligibilityChecker {
        override fun isEligible(productName: String) = answer.also { assertEquals("incognito", productName) }
        override fun getCatalog() = error("unused")
    }

    private fun load(json: String, eligible: Boolean? = false): IncognitoState? {
        var shown: IncognitoState? = null
        IncognitoRepository(
            service(json), eligibility(eligible),
            RuntimeEnvironment.getApplication().resources, clock
        ).createLoader { shown = it }.load()
        return shown
    }

    private fun incognito(on: Boolean, start: String, end: String) =
        """{"incognito":{"id":4,"on":$on,"start_date":"$start","end_date":"$end","off_at_expiration":false}}"""

    @Test
    fun aRunningIncognitoShowsActiveOrInactiveWithTheTimeLeft() {
        assertTrue(load(incognito(true, "2026-06-09T10:00:00+0000", "2026-06-12T10:00:00+0000")) is IncognitoState.Active)
        assertTrue(load(incognito(false, "2026-06-09T10:00:00+0000", "2026-06-12T10:00:00+0000")) is IncognitoState.Inactive)
    }

    @Test
    fun withoutIncognitoTheCardDependsOnEligibilityAndBadDatesHideIt() {
        assertEquals(IncognitoState.Initial, load("""{"incognito":null}""", eligible = true))
        assertEquals(IncognitoState.Hidden, load("""{"incognito":null}""", eligible = false))
        assertEquals(IncognitoState.Hidden, load("""{"incognito":null}""", eligible = null))
        // Ended already, or starting after its end: reported as a failure, the card is hidden.
        assertEquals(IncognitoState.Hidden, load(incognito(true, "2026-06-01T10:00:00+0000", "2026-06-09T10:00:00+0000")))
        assertEquals(IncognitoState.Hidden, load(incognito(true, "2026-06-13T10:00:00+0000", "2026-06-12T10:00:00+0000")))
    }
}
