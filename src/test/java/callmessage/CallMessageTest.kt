package callmessage

import account.AccountGateway
import account.SimpleAccount
import api.endpoints.VideoCallApi
import api.response.Response2
import callstatus.CallStatus
import gender.Gender
import inbox.call.CallMessageFormatter
import inbox.call.CallMessageState
import inbox.callmessage.R
import inbox.view.DurationFormatter
import java.time.Duration
import java.lang.reflect.Proxy
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.members.ResultMember
import net.jalvivia.android.api.xl.models.videocall.JsonCallInfos
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.inboxplugin.call.core.CallMessageException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A call shown as a message in a conversation: the call's record read by room id, then its text and icon. */
@RunWith(RobolectricTestRunner::class)
class CallMessageTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val memberLookups = mutableListOf<String>()

    private inline fun <reified T> proxy(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private fun show(call: Response2<JsonCallInfos>, gender: Gender = Gender.FEMALE): CallMessageState {
        val repository = CallMessageRepositoryImpl(
            proxy<VideoCallApi> { name, _ -> if (name == "getVideoCallInfos") call else throw UnsupportedOperationException(name) },
            proxy<MembersService> { name, args ->
                if (name != "getMember3") throw UnsupportedOperationException(name)
                memberLookups += args[0] as String
                Response2(200, ResultMember(Member(aboId = args[0] as String, nickname = "Camille")))
            },
            object : AccountGateway {
                override val account = SimpleAccount(1, "Me", gender)
            }
        )
        var state: CallMessageState? = null
        val formatter = CallMessageFormatter({ state = it }, object : DurationFormatter {
            override fun formatDuration(duration: Duration) = "${duration.seconds}s"
        }, resources)
        try {
            formatter.showCall(repository.fetchCallMessage("room-1"))
        } catch (e: CallMessageException) {
            formatter.showError(e)
        }
        return state!!
    }

    private fun call(status: CallStatus, audioOnly: Boolean = false) =
        Response2(200, JsonCallInfos("c1", "room-1", sender = 1, receiver = 42, duration = 90, status = status, audioOnly = audioOnly))

    @Test
    fun aMissedCallIStartedNamesTheMemberICalled() {
        val state = show(call(CallStatus.MISSED_CALL_INITIATED)) as CallMessageState.CallInformations

        assertEquals(listOf("42"), memberLookups)
        assertEquals(resources.getString(R.string.unanswered_call_sender_female, "Camille"), state.message)
        assertEquals(R.drawable.ic_video_call_missed, state.icon)
        assertEquals("room-1", state.roomId)
    }

    @Test
    fun anEndedAudioCallShowsItsDurationWithoutLookingUpTheMember() {
        val state = show(call(CallStatus.ENDED_CALL_RECEIVED, audioOnly = true), Gender.MALE) as CallMessageState.CallInformations

        assertEquals(emptyList<String>(), memberLookups)
        assertEquals(resources.getString(R.string.call_duration) + " - 90s", state.message)
        assertEquals(R.drawable.ic_audio_call, state.icon)
    }

    @Test
    fun aCallThatCannotBeReadShowsTheError() {
        assertSame(CallMessageState.CallMessageError, show(Response2(404, null)))
        assertSame(CallMessageState.CallMessageError, show(Response2(200, null)))
    }
}
