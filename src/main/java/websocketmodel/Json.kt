package websocketmodel

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import net.jalvivia.android.websocket.api.BrameDorStatus
import net.jalvivia.android.websocket.api.CallConsent
import net.jalvivia.android.websocket.api.ConversationCounter
import net.jalvivia.android.websocket.api.ElneTorStatus
import net.jalvivia.android.websocket.api.GalbeZaCounter
import net.jalvivia.android.websocket.api.InvitationCounter
import net.jalvivia.android.websocket.api.InvitationSentCounter
import net.jalvivia.android.websocket.api.LikeCounter
import net.jalvivia.android.websocket.api.LikeNotification
import net.jalvivia.android.websocket.api.LobbyDoubleConnection
import net.jalvivia.android.websocket.api.LobbyLiveRoomCreated
import net.jalvivia.android.websocket.api.LoginResult
import net.jalvivia.android.websocket.api.MessageCounter
import net.jalvivia.android.websocket.api.MessageNotification
import net.jalvivia.android.websocket.api.Moderation
import net.jalvivia.android.websocket.api.NewMessage
import net.jalvivia.android.websocket.api.TypingEventReceived
import net.jalvivia.android.websocket.api.VideoCallInvitation
import net.jalvivia.android.websocket.api.VideoCallMissed
import net.jalvivia.android.websocket.api.VisitCounter
import net.jalvivia.android.websocket.api.VisitNotification

/**
 * The messaging socket's JSON: each pushed message is decoded as the [WebSocketMessage] subclass
 * whose serial name its "notificationType" carries; unknown fields are ignored, defaults are sent.
 */
val json: Json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    classDiscriminator = "notificationType"
    serializersModule = SerializersModule {
        polymorphic(WebSocketMessage::class) {
            subclass(LoginResult::class)
            subclass(BrameDorStatus::class)
            subclass(CallConsent::class)
            subclass(ConversationCounter::class)
            subclass(ElneTorStatus::class)
            subclass(GalbeZaCounter::class)
            subclass(InvitationCounter::class)
            subclass(InvitationSentCounter::class)
            subclass(LikeCounter::class)
            subclass(LikeNotification::class)
            subclass(LobbyDoubleConnection::class)
            subclass(LobbyLiveRoomCreated::class)
            subclass(MessageCounter::class)
            subclass(MessageNotification::class)
            subclass(Moderation::class)
            subclass(NewMessage::class)
            subclass(TypingEventReceived::class)
            subclass(VideoCallInvitation::class)
            subclass(VideoCallMissed::class)
            subclass(VisitCounter::class)
            subclass(VisitNotification::class)
        }
    }
}
