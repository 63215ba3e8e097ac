package incognito.expired

import api.endpoints.IncognitoService
import api.response.OffsetDateTimeAdapter
import api.response.Response2
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoList
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoListJsonAdapter
import net.jalvivia.android.api.xl.models.incognito.JsonIncognitoResult
import net.jalvivia.android.api.xl.models.incognito.UpdateIncognitoBody
import net.jalvivia.android.api.xl.services.MembersService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import popup.LastShownStore

/** The expired-incognito popup rule over the list the backend sends (snake_case JSON). */
class IncognitoExpiredPopupRuleTest {

    private val clock = Clock.fixed(Instant.parse("2026-06-10T12:00:00Z"), ZoneOffset.UTC)

    private val moshi = Moshi.Builder().add(OffsetDateTime::class.java, OffsetDateTimeAdapter {}).build()

    private fun service(json: String) = object : IncognitoService {
        override fun getList() = Response2(200, JsonIncognitoListJsonAdapter(moshi).fromJson(json))
        override fun getOne(): Response2<JsonIncognitoResult> = error("unused")
        override fun update(body: UpdateIncognitoBody): Response2<Any> = error("unused")
    }

    // Any members call fails, which the rule reads as "registration not recent".
    private val members = Proxy.newProxyInstance(
        MembersService::class.java.classLoader, arrayOf(MembersService::class.java)
    ) { _, _, _ -> throw IllegalStateException("offline") } as MembersService

    private class LayerState(var saved: Int = -1) : ExpiredLayerState {
        override fun saveLastExpiredId(expiredId: Int) { saved = expiredId }
        override fun getLastExpiredId() = saved
    }

    private class GlobalState(private val blocked: Boolean = false) : LastShownStore {
        override fun getLastShown(): Instant? = null
        override fun setLastShown(instant: Instant?) = Unit
        override fun isDue(clock: Clock) = blocked
    }

    private fun rule(json: String, state: ExpiredLayerState = LayerState(), blocked: Boolean = false, path: String? = null) =
        IncognitoExpiredPopupRule(service(json), members, clock, state, GlobalState(blocked), path)

    private fun incognito(id: Int, end: String, offAtExpiration: Boolean) =
        """{"id":$id,"on":false,"start_date":"2026-06-01T10:00:00+0000","end_date":"$end","off_at_expiration":$offAtExpiration}"""

    @Test
    fun theEarliestEndedIncognitoNotSwitchedOffAtExpirationShowsThePopupOnce() {
        val json = """{"incognitos":[${incognito(7, "2026-06-09T10:00:00+0000", false)},${incognito(8, "2026-06-20T10:00:00+0000", false)}]}"""
        val state = LayerState()
        assertTrue(rule(json, state).isEligible())
        // Once its id is saved as reported, the same expiry does not show again.
        assertFalse(rule(json, LayerState(saved = 7)).isEligible())
    }

    @Test
    fun noPopupForAFutureEndAnOffAtExpirationIncognitoABlockOrAnotherScreen() {
        assertFalse(rule("""{"incognitos":[${incognito(1, "2026-06-20T10:00:00+0000", false)}]}""").isEligible())
        assertFalse(rule("""{"incognitos":[${incognito(2, "2026-06-09T10:00:00+0000", true)}]}""").isEligible())
        val expired = """{"incognitos":[${incognito(3, "2026-06-09T10:00:00+0000", false)}]}"""
        assertFalse(rule(expired, blocked = true).isEligible())
        assertFalse(rule(expired, path = "/inbox").isEligible())
        assertTrue(rule(expired, path = IncognitoExpiredPopupRule.DISCOVER_PATH).isEligible())
    }
}
