package app.galvorio

import android.content.Context
import app.galvorio.storage.SharedPreferencesStorage
import eligibility.EligibilityChecker
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InvitationsPromoTriggerTest {

    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("inboxInvitationGalvoRio", Context.MODE_PRIVATE)
    private val start = Instant.parse("2024-05-01T10:00:00Z")
    private var shown = 0

    private fun checkAt(instant: Instant, eligible: Boolean = true) {
        GalvoRioTriggerImpl(
            presenter = object : GalvoRioPresenter { override fun showGalvoRio() { shown++ } },
            eligibilityChecker = object : EligibilityChecker {
                override fun isEligible(productName: String) = eligible.takeIf { productName == "opt_zen" }
                override fun getCatalog() = throw UnsupportedOperationException()
            },
            galvoRioDateKeeper = SharedPreferencesStorage { preferences },
            clock = Clock.fixed(instant, ZoneOffset.UTC)
        ).check()
    }

    @Test
    fun thePromoShowsOnceThenWaitsMoreThanFifteenDays() {
        checkAt(start)
        checkAt(start.plus(Duration.ofDays(15)))
        assertEquals(1, shown)

        checkAt(start.plus(Duration.ofDays(15)).plusSeconds(1))
        assertEquals(2, shown)
    }

    @Test
    fun aMemberWhoCannotBuyTheOptionNeverSeesIt() {
        checkAt(start, eligible = false)
        checkAt(start.plus(Duration.ofDays(30)), eligible = false)
        assertEquals(0, shown)
    }
}
