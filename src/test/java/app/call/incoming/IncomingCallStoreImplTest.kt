package app.call.incoming

import net.jalvivia.android.websocket.api.VideoCallInvitationDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class IncomingCallStoreImplTest {

    private fun invitation(roomId: String) = VideoCallInvitationDetails(
        sender_id = "sender-$roomId", room_id = roomId, sender_nickname = "Alex", audio_only = false
    )

    @Test
    fun invitationsAreAnsweredInArrivalOrderAndACancelledOneIsDropped() {
        val store: CallInvitationHandler = IncomingCallStoreImpl()
        assertNull(store.currentInvitation)

        store.onInvitationReceived(invitation("a"))
        store.onInvitationReceived(invitation("b"))
        assertEquals("a", store.currentInvitation?.room_id)

        // cancelling another room or an unknown one leaves the current invitation
        store.onInvitationCancelled("zzz")
        store.onInvitationCancelled("b")
        assertEquals("a", store.currentInvitation?.room_id)

        store.onInvitationReceived(invitation("c"))
        store.onInvitationCancelled("a")
        assertEquals("c", store.currentInvitation?.room_id)
        store.onInvitationCancelled("c")
        assertNull(store.currentInvitation)
    }
}
