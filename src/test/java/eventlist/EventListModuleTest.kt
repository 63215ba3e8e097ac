package eventlist

import account.AccountGateway
import account.SimpleAccount
import android.content.res.Resources
import org.robolectric.RuntimeEnvironment
import api.endpoints.SocialEventApi
import api.response.Response2
import app.events2.EventDestination
import app.events2.EventsSection
import app.events2.EventsState
import brand.BrandResources
import events.RegistrationState
import java.lang.reflect.Proxy
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.zalviza.JsonEventList
import net.jalvivia.android.api.xl.models.zalviza.JsonRegisteredEvent
import net.jalvivia.android.api.xl.models.zalviza.JsonUpcomingEvent
import net.jalvivia.android.api.xl.models.zalviza.common.JsonBackgroundLinks
import net.jalvivia.android.api.xl.models.zalviza.common.JsonBackgroundPicture
import net.jalvivia.android.api.xl.models.zalviza.common.JsonLink
import net.jalvivia.android.api.xl.services.MembersService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import remoteconfig.MemoryRemoteConfig

@RunWith(RobolectricTestRunner::class)
class EventListModuleTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            when (method.name) {
                "toString" -> "fake"
                "hashCode" -> 0
                "equals" -> false
                else -> answer(method.name, args ?: emptyArray())
            }
        } as T

    private val picture = JsonBackgroundPicture(
        JsonBackgroundLinks(JsonLink("https://img/big"), JsonLink("https://img/square"), JsonLink("https://img/wall"))
    )
    private val start = OffsetDateTime.parse("2030-05-17T20:00:00+02:00")

    private fun upcoming(
        id: Int,
        city: String? = "Paris",
        isPartner: Boolean = false,
        link: String? = null,
        lastPlaces: Boolean = false,
        remaining: Int? = null
    ) = JsonUpcomingEvent(
        event_id = id, start_date = start, title = "Event $id", pictures = picture, is_online = city == null,
        registration_state = RegistrationState.OPEN, is_partner = isPartner, is_last_remaining_places = lastPlaces,
        remaining_places = remaining, city = city, link_cta = link
    )

    private fun load(response: () -> Response2<JsonEventList>): EventsState? {
        val resources: Resources = RuntimeEnvironment.getApplication().resources
        val api = fake<SocialEventApi> { name, _ ->
            if (name == "getEventList") response() else error("unexpected $name")
        }
        val members = fake<MembersService> { name, _ -> if (name == "getMembers") throw XlException(RuntimeException("offline")) else error(name) }
        val brand = fake<BrandResources> { name, _ -> if (name == "getName") "Brand" else error(name) }
        val account = object : AccountGateway {
            override val account: SimpleAccount? = null
        }
        val module = EventListModule(resources, brand, api, account, members, MemoryRemoteConfig())
        module.interactor.getEventList()
        ShadowLooper.idleMainLooper()
        return module.events.value
    }

    @Test
    fun browsingTheEventsShowsTheOpenEventsAndTheMembersOwnOnes() {
        val state = load {
            Response2(
                200, JsonEventList(
                    social_events = listOf(
                        upcoming(1),
                        upcoming(2, city = null, isPartner = true, link = "https://partner/event"),
                        // a partner event without its link cannot be opened: it is dropped
                        upcoming(3, isPartner = true, link = null),
                        // last places announced without a count: dropped too
                        upcoming(4, lastPlaces = true, remaining = null)
                    ),
                    registered_events = listOf(
                        JsonRegisteredEvent(
                            event_id = 9, start_date = start, title = "Mine", pictures = picture, is_online = false,
                            city = "Lyon", registration_state = RegistrationState.OPEN
                        )
                    ),
                    has_sub_price = false
                )
            )
        }

        assertTrue(state is EventsState.Success)
        state as EventsState.Success
        val events = state.upcomingSection.events
        assertEquals(listOf("1", "2"), events.map { it.id })
        assertEquals("Paris", events[0].place)
        assertEquals("17", events[0].day)
        assertEquals(EventDestination.Navigation(isFree = true, isOnline = false), events[0].cta)
        assertEquals(EventDestination.WebView("https://partner/event", autoLogin = false), events[1].cta)
        assertTrue(events[1].displayChipPartner)
        val yours = state.yoursSection
        assertTrue(yours is EventsSection.RegisteredOnly)
        assertEquals(listOf("Lyon"), (yours as EventsSection.RegisteredOnly).registeredEvents.map { it.place })
    }

    @Test
    fun aFailedOrEmptyListIsNotShownAsEvents() {
        assertEquals(EventsState.Loading, load { Response2(500, null) })
        assertTrue(load { Response2(200, JsonEventList(has_sub_price = false)) } is EventsState.Empty)
    }
}
