package search.list.core

import api.endpoints.AccountApi
import api.endpoints.PaymentService
import api.response.Response2
import app.boost.BoostState
import app.boost.BoostsRepository
import app.list.ListPresentation
import eligibility.EligibilityChecker
import gender.Gender
import member.model.DeactivationReason
import member.model.MemberList
import member.model.MemberStatus
import member.model.SimpleMember
import org.junit.Assert.assertEquals
import org.junit.Test
import reactivation.repository.ReactivationRepository
import remoteconfig.MemoryRemoteConfig
import java.lang.reflect.Proxy
import java.time.OffsetDateTime

/** The explore list of the discover tab: plain list, pay wall, no results, and its boost card. */
class SearchInteractorImplTest {

    private val remoteConfig = MemoryRemoteConfig()

    private fun member(i: Int) = SimpleMember(
        "$i", MemberStatus.values().first(), DeactivationReason.values().first(), "m$i", null, null,
        false, 30, Gender.FEMALE, "Paris", false, false, false, false, null, false
    )

    private fun list(size: Int, pay: Boolean = false, failed: Boolean = false, total: Int? = null, free: Int? = null) =
        MemberList(
            listComplete = true, hasFailed = failed, members = (1..size).map(::member), shouldUserPay = pay,
            total = total, maxFreeVisibleMembers = free
        )

    /** A member with no running pass: the subscription request answers without a body. */
    private inline fun <reified T> noPass(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ ->
        if (method.name == "getSubscription") Response2<Any>(200, null) else throw AssertionError(method.name)
    } as T

    private fun refresh(
        result: MemberList,
        passEligible: Boolean? = true,
        boosts: BoostState = BoostState(hasActiveBoost = false, endedBoosts = emptyList(), unusedBoostsCount = 0)
    ): String {
        var shown = ""
        val presenter = object : SearchPresenter {
            override fun presentEmptyList() { shown = "empty" }
            override fun presentNoResults() { shown = "no results" }
            override fun presentPaymentProcessImpossibleList(memberList: MemberList, listPresentation: ListPresentation) {
                shown = "pay impossible ${memberList.members.size} $listPresentation"
            }
            override fun presentPaymentList(memberList: MemberList, listPresentation: ListPresentation) {
                shown = "pay ${memberList.members.size} $listPresentation"
            }
            override fun presentList(memberList: MemberList, listPresentation: ListPresentation, endTime: OffsetDateTime?) {
                shown = "list ${memberList.members.size} $listPresentation $endTime"
            }
        }
        SearchInteractorImpl(
            repository = object : SearchRepository { override fun getSearchResult() = result },
            presenter = presenter,
            subscriptionRepository = ReactivationRepository(noPass<PaymentService>(), noPass<AccountApi>()),
            boostsRepository = object : BoostsRepository { override fun load() = boosts },
            remoteConfig = remoteConfig,
            eligibilityChecker = object : EligibilityChecker {
                override fun isEligible(productName: String) = passEligible.takeIf { productName == "pass" }
                override fun getCatalog() = error("unused")
            }
        ).refresh()
        return shown
    }

    @Test
    fun resultsAboveTheFreeLimitGoBehindThePayWallOnlyWhenThePassCanBeBought() {
        assertEquals("pay 5 Disabled", refresh(list(5, pay = true, total = 30, free = 10)))
        assertEquals("pay impossible 5 Disabled", refresh(list(5, pay = true, total = 30, free = 10), passEligible = null))
        assertEquals("list 5 Disabled null", refresh(list(5, pay = true, total = 10, free = 10)))
        assertEquals("list 5 Disabled null", refresh(list(5, pay = false, total = 30, free = 10)))
    }

    @Test
    fun anEmptyResultIsAnErrorOnlyWhenLoadingFailed() {
        assertEquals("empty", refresh(list(0, failed = true)))
        assertEquals("no results", refresh(list(0)))
    }

    @Test
    fun theBoostCardFollowsTheMembersBoostsWhenTheFlagIsOn() {
        // As the app's store holds a flag the backend serves: as a string.
        remoteConfig.replaceValues("feature-flip", mapOf("mnm_search_list" to "true"))
        fun boosts(active: Boolean, unused: Int) = BoostState(active, emptyList(), unused)
        assertEquals("list 2 ActiveBoost null", refresh(list(2), boosts = boosts(true, 3)))
        assertEquals("list 2 UnusedBoosts null", refresh(list(2), boosts = boosts(false, 3)))
        assertEquals("list 2 BoostAvailable null", refresh(list(2), boosts = boosts(false, 0)))
    }
}
