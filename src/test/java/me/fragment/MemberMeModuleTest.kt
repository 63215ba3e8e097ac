package me.fragment

import android.os.Looper
import api.response.Response2
import app.thematic.TaskStatus
import gender.Gender
import java.lang.reflect.Proxy
import member.me.settings.MemberMe
import memberme.presentation.MemberMeState
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.geo.City
import net.jalvivia.android.api.xl.models.apixl.members.Geo
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.services.MembersService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Me tab's member card: MemberMeModule loads /members/me and publishes what the card shows.
 */
@RunWith(RobolectricTestRunner::class)
class MemberMeModuleTest {

    private fun membersService(getMembers: () -> Response2<Members>): MembersService =
        Proxy.newProxyInstance(MembersService::class.java.classLoader, arrayOf(MembersService::class.java)) { _, method, _ ->
            if (method.name == "getMembers") getMembers() else throw UnsupportedOperationException(method.name)
        } as MembersService

    private fun load(service: MembersService): MemberMeState? {
        val module = MemberMeModule(service)
        module.interactor.load()
        shadowOf(Looper.getMainLooper()).idle()
        return module.state.value
    }

    @Test
    fun loadedMemberIsPublishedForTheCard() {
        val member = Member(
            aboId = "42", nickname = "Lina", age = 31, gender = "F",
            geo = Geo(city = City(name = "Lyon")),
            isPremiumDisplayOnly = true, verified_profile_status = TaskStatus.IN_PROGRESS
        )

        val state = load(membersService { Response2(200, Members(member)) })

        assertEquals(
            MemberMeState.Loaded(MemberMe("Lina", 31, "Lyon", null, Gender.FEMALE, true, TaskStatus.IN_PROGRESS)),
            state
        )
    }

    @Test
    fun networkFailureOrMissingMemberPublishesError() {
        assertEquals(MemberMeState.Error, load(membersService { throw XlException(RuntimeException("offline")) }))
        assertEquals(MemberMeState.Error, load(membersService { Response2(500, null) }))
    }
}
