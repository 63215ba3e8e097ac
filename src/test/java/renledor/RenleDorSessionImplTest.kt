package renledor

import app.session.member.MemberState
import io.hce.rtcengine.SessionListener.LeaveReason
import io.hce.rtcengine.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The video room's member list and the leave rules it reports, as the engine's session events
 * drive them.
 */
class RenleDorSessionImplTest {

    private class Recorder : RenleDorCallback {
        val events = mutableListOf<String>()
        override fun onRoomFullChanged(isFull: Boolean) { events += "full $isFull" }
        override fun onRemoteUserLeft(remoteSessionUserId: String) { events += "left $remoteSessionUserId" }
        override fun onConnected() { events += "connected" }
        override fun onKicked() { events += "kicked" }
        override fun onLeaveRequested() { events += "leave requested" }
        override fun onLocalUserJoined(userSessionId: String, userId: String) { events += "joined $userId" }
    }

    private fun session(id: String, user: String) = UserSession(sessionId = id, userId = user, createdAt = 0)

    @Test
    fun membersJoinRejoinAndLeaveTheRoom() {
        val members = RenleDorSessionImpl()
        val recorder = Recorder()
        members.listener = recorder
        val events = members.createSessionListener()

        events.onLocalUserJoined("me-s", "100")
        events.onRemoteUserJoined(session("s1", "1"))
        events.onRemoteUserJoined(session("s2", "200"))
        // a rejoin under a known session replaces the entry
        events.onRemoteUserJoined(session("s2", "200"))
        events.onRemoteUserLeft("s2", LeaveReason.LEAVE, null)

        val list = members.participants.value
        assertEquals(listOf("me-s", "s1", "s2"), list.map { it.sessionId })
        assertTrue(list[0] is MemberState.MemberMe)
        // user id 1 is the room's moderator
        assertTrue(list[1].isModerator)
        assertFalse(list[2].isModerator)
        // a member who left stays listed, flagged disconnected
        assertTrue(list[2].isDisconnected)
        assertEquals(listOf("joined 100", "left s2"), recorder.events)
    }

    @Test
    fun aBlockedMembersMediaIsCutForAllTheirSessions() {
        val members = RenleDorSessionImpl()
        val events = members.createSessionListener()
        events.onRemoteUserJoined(session("s1", "300"))
        events.onRemoteUserJoined(session("s2", "300"))
        events.onRemoteUserJoined(session("s3", "400"))
        events.remoteAudio(true, "s1")
        events.remoteVideo(true, "s1")

        members.updateAboState("300")

        val byId = members.participants.value.associateBy { it.sessionId }
        for (id in listOf("s1", "s2")) {
            val member = byId.getValue(id) as MemberState.Member
            assertTrue(member.isBlocked)
            assertFalse(member.isAudioEnabled)
            assertFalse(member.isVideoEnabled)
        }
        assertFalse((byId.getValue("s3") as MemberState.Member).isBlocked)
    }

    @Test
    fun aRepeatedMediaReportKeepsTheMembersAudioAndVideoAsReported() {
        val members = RenleDorSessionImpl()
        val events = members.createSessionListener()
        events.onRemoteUserJoined(session("s1", "300"))
        events.remoteAudio(true, "s1")
        events.remoteAudio(true, "s1")
        events.remoteVideo(true, "s1")
        events.remoteVideo(true, "s1")

        val member = members.participants.value.single() as MemberState.Member
        assertTrue(member.isAudioEnabled)
        assertTrue(member.isVideoEnabled)
    }

    @Test
    fun onlyAKickForAReportOrABanAndADoubleConnectionEndTheRoomForTheMember() {
        fun leave(reason: LeaveReason, description: String?): List<String> {
            val members = RenleDorSessionImpl()
            val recorder = Recorder()
            members.listener = recorder
            val events = members.createSessionListener()
            events.onLocalUserJoined("me-s", "100")
            recorder.events.clear()
            events.onLocalUserLeft(reason, description)
            assertTrue(members.participants.value.single().isDisconnected)
            return recorder.events
        }
        assertEquals(listOf("kicked"), leave(LeaveReason.KICK, "reported"))
        assertEquals(listOf("kicked"), leave(LeaveReason.KICK, "banned"))
        assertEquals(emptyList<String>(), leave(LeaveReason.KICK, "other"))
        assertEquals(listOf("leave requested"), leave(LeaveReason.LEAVE, "doubleConnection"))
        assertEquals(listOf("leave requested"), leave(LeaveReason.ROOM_DESTROYED, null))
        assertEquals(emptyList<String>(), leave(LeaveReason.LEAVE, null))
    }
}
