package birthdate

import androidx.lifecycle.MutableLiveData
import api.endpoints.AccountApi
import api.response.Response2
import app.birthdate.BirthdatePresenterImpl
import app.birthdate.BirthdateResult
import brand.BrandResources
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableMembers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The registration's birthdate step: what the member types (dd/MM/yyyy) is checked strictly, sent
 * to the server as an ISO date-time, and a refusal under the minimum age says so.
 */
@RunWith(RobolectricTestRunner::class)
class BirthdateRegformTest {

    private val sent = mutableListOf<String?>()

    private fun check(typed: String, serverCode: Int): BirthdateResult? {
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountApi::class.java)) { _, _, args ->
            sent += (args[0] as JsonMutableMembers).members.birth_date
            Response2<Void>(serverCode, null)
        } as AccountApi
        val brand = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BrandResources::class.java)) { _, m, _ ->
            if (m.name == "minAge") 18 else null
        } as BrandResources
        val liveData = MutableLiveData<BirthdateResult>()
        val clock = Clock.fixed(Instant.parse("2024-06-14T12:00:00Z"), ZoneOffset.UTC)
        val presenter = BirthdatePresenterImpl(liveData::setValue, RuntimeEnvironment.getApplication().resources, clock, brand)
        BirthdateRegformViewModel(BirthdateRegformRepository(api), presenter, liveData, EmptyCoroutineContext).validate(typed)
        return liveData.value
    }

    @Test
    fun anAcceptedDateIsSentAndKeptAsAnIsoDateTime() {
        val result = check("15/06/2000", 204) as BirthdateResult.Success
        assertEquals("2000-06-15T00:00:00Z", result.birthdate)
        assertEquals(listOf<String?>("2000-06-15T00:00:00Z"), sent)
    }

    @Test
    fun anImpossibleDateIsNotSentAndARefusedMinorIsToldTheMinimumAge() {
        assertTrue(check("31/02/2000", 204) is BirthdateResult.Error)
        assertEquals(emptyList<String?>(), sent)
        val refused = check("15/06/2010", 400) as BirthdateResult.Error
        assertTrue(refused.message, refused.message.contains("18"))
    }
}
