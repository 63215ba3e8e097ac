package access.call

import app.call.session.CallEventMapper
import app.call.session.CallState
import net.jalvivia.android.call.access.core.AccessCallException
import org.junit.Assert.assertEquals
import org.junit.Test

class AccessCallDispatcherTest {

    private class Repository(private val fail: Boolean = false) : CallRepository {
        val asked = mutableListOf<String>()
        override fun findCall(roomId: String): Call {
            asked += "find $roomId"
            if (fail) throw AccessCallException("Request not successful (404)")
            return Call(roomId, "key", "token-$roomId")
        }

        override fun createCall(receiverId: String, isVoiceCall: Boolean, eventOrigin: String): Call {
            asked += "create $receiverId $isVoiceCall $eventOrigin"
            if (fail) throw AccessCallException("Network error")
            return Call("room-$receiverId", "key", "token")
        }
    }

    private fun dispatch(repository: Repository, roomId: String?): List<CallState> {
        val states = mutableListOf<CallState>()
        AccessCallDispatcher(repository, CallEventMapper(states::add))
            .dispatchCall(receiverId = "42", roomId = roomId, isVoiceCall = false, eventOrigin = "profile")
        return states
    }

    @Test
    fun callingAMatchCreatesTheCallAndAnsweringJoinsTheInvitedRoom() {
        val caller = Repository()
        assertEquals(listOf(CallState.Call("room-42", "key", "token")), dispatch(caller, roomId = null))
        assertEquals(listOf("create 42 false profile"), caller.asked)

        val callee = Repository()
        assertEquals(listOf(CallState.Call("abc", "key", "token-abc")), dispatch(callee, roomId = "abc"))
        assertEquals(listOf("find abc"), callee.asked)
    }

    @Test
    fun aCallThatCannotBeReachedEndsInTheErrorState() {
        assertEquals(listOf(CallState.CallException), dispatch(Repository(fail = true), roomId = null))
        assertEquals(listOf(CallState.CallException), dispatch(Repository(fail = true), roomId = "abc"))
    }
}
