package boost

import android.os.Looper
import api.endpoints.BoostApi
import api.response.Response2
import boost.promotion.BoostPromotionController
import boost.promotion.BoostPromotionState
import boost.state.BoostState
import boost.state.BoostViewModel
import boost2.Boosts
import boost2.DefaultDraleNoLoader
import boost2.DraleNo
import boost2.DraleNoRepository
import boost2.DraleNoView
import boost2.EndedBoost
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.boosts.BoostStatus
import net.jalvivia.android.me.boost.get.core.DraleNoException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import net.jalvivia.android.api.xl.models.apixl.boosts.Boosts as JsonBoosts

@RunWith(RobolectricTestRunner::class)
class BoostActivationTest {

    private class FakeBoostApi(private val activation: () -> Response2<Void>) : BoostApi {
        var activations = 0
        override fun drataLia(): Response2<Void> {
            activations++
            return activation()
        }

        override fun getBoosts(boostStatus: BoostStatus): Response2<JsonBoosts> = error("not listed")
    }

    private fun activate(api: BoostApi): BoostPromotionState? {
        val controller = BoostPromotionController(api)
        controller.interactor.execute()
        shadowOf(Looper.getMainLooper()).idle()
        return controller.state.value
    }

    @Test
    fun activatingABoostHidesThePromotion() {
        val api = FakeBoostApi { Response2(201, null) }
        assertEquals(BoostPromotionState.Hidden, activate(api))
        assertEquals(1, api.activations)
    }

    @Test
    fun aRefusedOrFailedActivationKeepsThePromotionShown() {
        assertEquals(BoostPromotionState.Shown, activate(FakeBoostApi { Response2(403, null) }))
        assertEquals(BoostPromotionState.Shown, activate(FakeBoostApi { throw XlException(IOException("offline")) }))
    }

    private fun searchBoost(api: BoostApi): BoostState? {
        var state: BoostState? = null
        BoostViewModel(Dispatchers.Unconfined, api).showBoost { state = it }
        shadowOf(Looper.getMainLooper()).idle()
        return state
    }

    @Test
    fun theSearchScreensBoostIsBoostedOnlyWhenTheActivationSucceeds() {
        assertEquals(BoostState.Boosted, searchBoost(FakeBoostApi { Response2(201, null) }))
        assertEquals(BoostState.NotBoosted, searchBoost(FakeBoostApi { Response2(403, null) }))
    }

    private class Recorder : DraleNoView {
        val shown = mutableListOf<String>()
        override fun showNotEligible() { shown += "notEligible" }
        override fun showEndedBoosts(endedBoosts: List<EndedBoost>) { shown += "ended:${endedBoosts.size}" }
        override fun showNoPhoto() { shown += "noPhoto" }
        override fun showActiveBoost(boosts: Boosts) { shown += "active" }
        override fun showInvalidPhoto() { shown += "invalidPhoto" }
        override fun showError(e: DraleNoException) { shown += "error" }
        override fun showUnusedBoosts(boosts: Boosts) { shown += "unused:${boosts.unusedBoostsCount}" }
    }

    private fun card(draleNo: () -> DraleNo): List<String> {
        val view = Recorder()
        DefaultDraleNoLoader(object : DraleNoRepository {
            override fun getDraleNo() = draleNo()
        }, view).load()
        return view.shown
    }

    @Test
    fun theBoostCardShowsOneStateChosenFromBoostsThenEligibilityAndPhoto() {
        val ended = listOf(EndedBoost(null, 3))
        assertEquals(listOf("active"), card { DraleNo(Boosts(true, ended, 2), isEligible = false) })
        assertEquals(listOf("unused:2"), card { DraleNo(Boosts(false, ended, 2)) })
        assertEquals(listOf("ended:1"), card { DraleNo(Boosts(false, ended, 0)) })
        assertEquals(listOf("notEligible"), card { DraleNo(null, isEligible = false, hasNoPhoto = true) })
        assertEquals(listOf("noPhoto"), card { DraleNo(null, isEligible = true, hasNoPhoto = true, hasNotValidPhoto = true) })
        assertEquals(listOf("invalidPhoto"), card { DraleNo(null, isEligible = true, hasNotValidPhoto = true) })
        assertEquals(listOf("ended:0"), card { DraleNo(null, isEligible = true) })
        assertEquals(listOf("error"), card { throw DraleNoException("Network error") })
    }
}
