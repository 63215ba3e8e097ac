package memberfilter

import android.os.Looper
import api.response.Response2
import app.onboarding.OnboardingRule
import app.onboarding.OnboardingScreen
import kotlinx.coroutines.Dispatchers
import net.jalvivia.android.api.xl.models.apixl.members.JsonFilterAge
import net.jalvivia.android.api.xl.models.apixl.members.JsonFilterDistance
import net.jalvivia.android.api.xl.models.apixl.members.JsonFilterOnline
import net.jalvivia.android.api.xl.models.apixl.members.JsonFilterPlace
import net.jalvivia.android.api.xl.models.apixl.members.JsonFilterPlaceData
import net.jalvivia.android.api.xl.models.apixl.members.JsonFilters
import net.jalvivia.android.api.xl.models.apixl.members.JsonFiltersStatus
import net.jalvivia.android.api.xl.models.apixl.members.JsonMemberFilters
import net.jalvivia.android.api.xl.models.apixl.members.JsonMoreCriteriaValue
import net.jalvivia.android.api.xl.models.apixl.members.put.PutJsonFilters
import net.jalvivia.android.api.xl.services.FakeMembersService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remoteconfig.MemoryRemoteConfig

/**
 * Search filters: the member's filters loaded from the server, counted against the
 * defaults, edited, reset and saved back.
 */
@RunWith(RobolectricTestRunner::class)
class FiltersCriteriasViewModelTest {

    private val paris = JsonFilterPlaceData(75, "Paris")
    private val serverFilters = JsonMemberFilters(
        JsonFiltersStatus(true),
        JsonFilters(
            distance = JsonFilterDistance(value = 50, defaultValue = 100),
            age = JsonFilterAge(value = listOf(30, 40), defaultValue = listOf(25, 45)),
            online = JsonFilterOnline(true),
            refLists = mapOf("eyes" to JsonMoreCriteriaValue(listOf(1, 2))),
            place = JsonFilterPlace(value = paris, defaultValue = paris),
        )
    )
    private var filtersResponse = Response2(200, serverFilters)
    private var putCode = 200
    private val sent = mutableListOf<PutJsonFilters>()
    private var exploreFiltersMarked = false
    private val remoteConfig = MemoryRemoteConfig()

    private val viewModel = FiltersCriteriasViewModel(
        ioContext = Dispatchers.Unconfined,
        service = object : FakeMembersService() {
            override fun getMemberFilters() = filtersResponse
            override fun putMemberFilters(putJsonFilters: PutJsonFilters) =
                Response2(putCode, serverFilters).also { sent += putJsonFilters }
        },
        remoteConfig = remoteConfig,
        onboardingRule = object : OnboardingRule {
            override fun screen() = OnboardingScreen.None
            override fun onScreenClosed(screen: OnboardingScreen) = Unit
            override fun isExploreFiltersPending() = !exploreFiltersMarked
            override fun markExploreFiltersUsed() { exploreFiltersMarked = true }
        },
    )

    private fun load() {
        viewModel.loadMemberFilters()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun save(): ChoiceOption? {
        var result: ChoiceOption? = null
        viewModel.saveMemberFilters { result = it }
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun `each filter that differs from the defaults counts once, and each extra criterion once`() {
        load()
        // online, distance, age range and one reference list
        assertEquals(4, viewModel.countActiveFilters())
        assertFalse(viewModel.isDefaultFilters())

        viewModel.removeMemberFilter("eyes")
        viewModel.setPrimaryFlag(false)
        assertEquals(2, viewModel.countActiveFilters())
        assertFalse(viewModel.isSameAsLastFilters())

        viewModel.resetFilters()
        assertEquals(0, viewModel.countActiveFilters())
        assertTrue(viewModel.isDefaultFilters())
    }

    @Test
    fun `a failed load shows the error state and counts nothing`() {
        filtersResponse = Response2(500, null)
        load()

        assertEquals(FiltersViewState.Error, viewModel.liveData.value)
        assertEquals(0, viewModel.countActiveFilters())
    }

    @Test
    fun `saving sends the edited filters, off toggles as absent, and reports the server's answer`() {
        load()
        viewModel.setPrimaryFlag(false)
        viewModel.setAgeRange(20, 30)
        viewModel.updateMemberFilters("eyes" to MemberFilters.Criterion.IdCriterion(listOf(3)))

        assertEquals(ChoiceOption.SecondChoice, save())
        val put = sent.single()
        assertNull(put.online)
        assertEquals(listOf(20, 30), put.age.value)
        assertEquals(listOf(3), put.refLists.getValue("eyes").value)

        putCode = 500
        assertEquals(ChoiceOption.FirstChoice, save())
    }

    @Test
    fun `with the search optimization, saving non-default filters marks the explore filters as used`() {
        load()
        viewModel.resetFilters()
        remoteConfig.replaceValues("feature-flip", mapOf("h2l_search_optimization" to true))
        save()
        assertFalse(exploreFiltersMarked)

        viewModel.setCount(10)
        save()
        assertTrue(exploreFiltersMarked)
    }
}
