package boost3

import account.AccountGateway
import account.SimpleAccount
import eligibility.EligibilityChecker
import gender.Gender
import lanmeria.ElsaDex
import lanmeria.ElsaDexRepository
import member.model.CountSource
import member.model.DeactivationReason
import member.model.MemberList
import member.model.MemberStatus
import member.model.SimpleMember
import org.junit.Assert.assertEquals
import org.junit.Test

/** The boost promotion block of the likes/visits lists: pay wall, list, promo or eligibility. */
class BoostPromoLoaderTest {

    private class Screen : BoostPromoView {
        val shown = mutableListOf<String>()
        override fun presentError(error: Throwable?) { shown += "error" }
        override fun presentList(list: MemberList) { shown += "list ${list.members.size}" }
        override fun presentPromo(promo: ElsaDex) { shown += "promo ${promo.unusedBoostsCount}" }
        override fun presentEligible(eligible: Boolean) { shown += "eligible $eligible" }
        override fun presentPaymentWithList(list: MemberList, offersCount: Int, accountFlag: Boolean) {
            shown += "pay ${list.members.size} $offersCount $accountFlag"
        }
    }

    private fun member(i: Int) = SimpleMember(
        "$i", MemberStatus.values().first(), DeactivationReason.values().first(), "m$i", null, null,
        false, 30, Gender.FEMALE, "Paris", false, false, false, false, null, false
    )

    private fun list(size: Int, pay: Boolean = false, failed: Boolean = false) =
        MemberList(listComplete = true, hasFailed = failed, members = (1..size).map(::member), shouldUserPay = pay)

    private fun show(
        list: MemberList,
        owner: SimpleAccount? = SimpleAccount(1, "me", Gender.MALE),
        count: Int? = 42,
        passEligible: Boolean? = false,
        promo: ElsaDex? = null
    ): List<String> {
        val screen = Screen()
        BoostPromoLoader(
            object : PromoStateSource { override fun get() = list },
            screen,
            object : CountSource { override fun getValue() = count },
            object : ElsaDexRepository { override fun fetchElsaDex() = promo },
            object : EligibilityChecker {
                override fun isEligible(productName: String) = passEligible.takeIf { productName == "pass" }
                override fun getCatalog() = error("unused")
            },
            object : AccountGateway { override val account = owner }
        ).get()
        return screen.shown
    }

    @Test
    fun aMemberWhoMustPaySeesAtMostTenProfilesBehindThePayWall() {
        assertEquals(listOf("pay 10 42 true"), show(list(25, pay = true)))
        assertEquals(listOf("pay 3 0 false"), show(list(3, pay = true), SimpleAccount(1, "me", Gender.FEMALE), count = null))
        assertEquals(listOf("eligible true"), show(list(0, pay = true)))
    }

    @Test
    fun freeListsShowTheListAnErrorOrTheBoostPromotion() {
        assertEquals(listOf("list 4"), show(list(4)))
        assertEquals(listOf("error"), show(list(0, failed = true)))
        assertEquals(listOf("error"), show(list(4), owner = null))
        assertEquals(listOf("eligible true"), show(list(0), passEligible = true, promo = ElsaDex(unusedBoostsCount = 2)))
        assertEquals(listOf("promo 2"), show(list(0), promo = ElsaDex(unusedBoostsCount = 2)))
        assertEquals(listOf("eligible false"), show(list(0), promo = ElsaDex(hasActiveBoost = true, unusedBoostsCount = 2)))
    }
}
