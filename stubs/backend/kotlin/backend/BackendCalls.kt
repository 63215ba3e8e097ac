/*
 * The backend replacement's answers for one-to-one audio/video calls (api.endpoints.VideoCallApi,
 * the conversation's features, CallInterestsApi), used by the routes at the end of Backend.kt's
 * list. Part of the stand-in described in Backend.kt: the calls' media engine is not rebuilt, a
 * call here is its room and its members' tokens.
 */
package backend

import java.time.Duration
import java.time.Instant
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

/** The calls made, by id (which is also the room id), and who agreed to be called by whom. */
class VideoCalls {
    val calls = linkedMapOf<String, VideoCall>()
    /** (member, contact): the member agreed to calls with the contact. */
    val consents = linkedSetOf<Pair<Int, Int>>()
}

/** A call from caller to receiver: ringing, then ongoing, ended, missed or declined. */
class VideoCall(val id: String, val caller: Int, val receiver: Int, val audioOnly: Boolean, val created: Instant) {
    var status = "ringing"
    var answered: Instant? = null
    var ended: Instant? = null
    val tokens = mapOf(caller to UUID.randomUUID().toString(), receiver to UUID.randomUUID().toString())
}

/** Whether me may call the member: a match who did not block, both having agreed to calls, then online or not. */
private fun Call.callStatus(other: Member): String {
    val calls = state.videoCalls
    return when {
        !state.mutual(me.id, other.id) || state.blocked(me.id, other.id) -> "disabled"
        (me.id to other.id) !in calls.consents || (other.id to me.id) !in calls.consents -> "inactive"
        !state.online(other) -> "offline"
        else -> "online"
    }
}

/** The conversation's features: the call buttons' state, and the date spot (not offered). */
internal fun Call.threadFeatures(other: Member): MockResponse {
    val status = callStatus(other)
    val mine = (me.id to other.id) in state.videoCalls.consents
    return json(obj(
        "videocall" to obj("is_enabled" to (status != "disabled"), "status" to status, "my_consent" to mine,
            "contact_consent" to ((other.id to me.id) in state.videoCalls.consents),
            "should_display_promote_banner" to (status != "disabled" && !mine), "is_contact_online" to state.online(other)),
        "date_spot" to obj("is_enabled" to false),
    ))
}

internal fun Call.callRights(other: Member): MockResponse {
    val status = callStatus(other)
    return json(obj("is_videochat_enabled" to (status == "online" || status == "offline"),
        "video_call_status" to when (status) { "online" -> "enabled"; "offline" -> "offline"; else -> "disabled" }))
}

/** The member agrees (or no longer) to calls with the contact, who is told on the websocket. */
internal fun Call.callConsent(): MockResponse {
    val contact = state.member(body.int("contact_id")?.toString())
    val consent = body.bool("consent") == true
    if (consent) state.videoCalls.consents += me.id to contact.id else state.videoCalls.consents -= me.id to contact.id
    state.push(contact.id, "videochat_consent_update", obj("sender_id" to me.id, "sender_consent_status" to if (consent) "yes" else "no"))
    return done()
}

private fun Call.callJson(call: VideoCall, status: Int = 200) = json(obj("id" to call.id, "room_id" to call.id,
    "token" to call.tokens.getValue(me.id), "api_key" to "backend", "audio_only" to call.audioOnly), status)

/** A call to a member who may be called: it rings on the member's websocket. */
internal fun Call.createCall(): MockResponse {
    val receiver = state.member(body.str("receiver"))
    if (callStatus(receiver) != "online" && callStatus(receiver) != "offline") throw ApiError(403, "FORBIDDEN", "calls are not open with ${receiver.id}")
    val call = VideoCall(UUID.randomUUID().toString(), me.id, receiver.id, body.bool("audio_only") == true, state.now())
    state.videoCalls.calls[call.id] = call
    state.push(receiver.id, "videochat_invitation_received", obj("sender_id" to "${me.id}", "room_id" to call.id,
        "sender_photo_url" to me.photos.firstOrNull()?.let { "$base/photos/${it.id}" }, "sender_nickname" to me.nickname,
        "audio_only" to call.audioOnly))
    return callJson(call, 201)
}

private fun Call.myCall(): VideoCall {
    val call = state.videoCalls.calls[p("callId")] ?: throw ApiError(404, "NOT_FOUND", "no call ${p("callId")}")
    if (me.id != call.caller && me.id != call.receiver) throw ApiError(403, "FORBIDDEN", "not in call ${call.id}")
    return call
}

/** The member called answers: the call is on. */
internal fun Call.joinCall(): MockResponse {
    val call = myCall()
    if (me.id != call.receiver || call.status != "ringing" && call.status != "ongoing") throw ApiError(409, "CONFLICT", "call ${call.id} is ${call.status}")
    call.status = "ongoing"
    call.answered = call.answered ?: state.now()
    return callJson(call)
}

/** A member hangs up: a call still ringing is missed, and the member called is told so. */
internal fun Call.leaveCall(): MockResponse {
    val call = myCall()
    when (call.status) {
        "ringing" -> {
            call.status = "missed"
            state.push(call.receiver, "videochat_terminated", obj("room_id" to call.id, "audio_only" to call.audioOnly))
        }
        "ongoing" -> call.status = "ended"
    }
    call.ended = call.ended ?: state.now()
    return done()
}

/** The member called declines a ringing call. */
internal fun Call.declineCall(): MockResponse {
    val call = myCall()
    if (me.id != call.receiver || call.status != "ringing") throw ApiError(409, "CONFLICT", "call ${call.id} is ${call.status}")
    call.status = "declined"
    call.ended = state.now()
    return done()
}

/** How the call went, from the member's side. */
internal fun Call.callInfos(): MockResponse {
    val call = myCall()
    val side = if (me.id == call.caller) "initiated" else "received"
    val outcome = when (call.status) { "declined" -> "declined"; "missed", "ringing" -> "missed"; else -> "ended" }
    val duration = call.answered?.let { Duration.between(it, call.ended ?: state.now()).seconds.toInt() } ?: 0
    return json(obj("id" to call.id, "room_id" to call.id, "sender" to call.caller, "receiver" to call.receiver,
        "duration" to duration, "status" to "${outcome}_call_$side", "audio_only" to call.audioOnly))
}
