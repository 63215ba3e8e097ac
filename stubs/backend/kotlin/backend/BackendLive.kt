/*
 * The backend replacement's answers for the live area (voice prompts, live video rooms, speed
 * dating), used by the routes at the end of Backend.kt's list. Part of the stand-in described in
 * Backend.kt.
 */
package backend

import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import okhttp3.MultipartReader

/** The parts of a multipart form by name. */
internal fun Call.formParts(): Map<String, ByteArray> {
    val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
    if (boundary.isNullOrEmpty()) throw ApiError(400, "BAD_REQUEST", "multipart expected")
    val parts = mutableMapOf<String, ByteArray>()
    MultipartReader(request.body, boundary).use { reader ->
        while (true) {
            val part = reader.nextPart() ?: break
            parts[part.headers["Content-Disposition"]?.substringAfter("name=\"", "")?.substringBefore('"').orEmpty()] = part.body.readByteArray()
        }
    }
    return parts
}

/**
 * A voice prompt upload (file, type, duration): it takes the place of the member's prompt of that type, to be moderated.
 * It starts in process, the first of the statuses the app reads (then in moderation, validated or rejected, which the
 * moderation tells on the messaging socket; moderation is not rebuilt).
 */
internal fun Call.uploadAudio(): Obj {
    val parts = formParts()
    val type = parts["type"]?.decodeToString() ?: throw ApiError(400, "BAD_REQUEST", "type missing")
    val duration = parts["duration"]?.decodeToString()?.toIntOrNull() ?: throw ApiError(400, "BAD_REQUEST", "duration missing")
    val bytes = parts["file"] ?: throw ApiError(400, "BAD_REQUEST", "file missing")
    val prompt = obj("id" to UUID.randomUUID().toString(), "type" to type, "duration" to duration, "status" to "in_process", "size" to bytes.size)
    me.audios = obj("prompts" to me.audios.list("prompts").filter { it.str("type") != type } + prompt)
    return prompt
}

/**
 * Speed dating (Blind2Date): the lobby of members waiting for a date, by their websocket session,
 * the blind date rooms the lobby forms once it holds max_attendees members, and the one-to-one rooms
 * of the members who chose each other. Durations and questions come from the data file.
 */
class SpeedDating(val settings: Obj) {
    val lobby = linkedMapOf<Int, String>()
    val rooms = linkedMapOf<String, BlindDateRoom>()
    val maxAttendees get() = settings.int("max_attendees") ?: 2
    /** The next Blind2Date session announced in the date area (swipe promo card), from its start to its end. */
    var session: ClosedRange<java.time.Instant>? = null
}

/** The date area's Blind2Date block for the announced session, with the members waiting in the lobby. */
internal fun Call.blind2dateSection(): Obj? = state.speedDating.run {
    session?.let { obj("id" to "blind2date", "start_date" to date(it.start), "end_date" to date(it.endInclusive),
        "instance_configuration" to obj("max_attendees" to maxAttendees, "duration" to (settings.int("chat_step_duration") ?: 0)),
        "background" to obj("squared" to "", "banner" to ""), "attendees" to obj("count" to lobby.size)) }
}

/** A blind date room: its members, who has joined it (with their provider token) and who has left, their choices. */
class BlindDateRoom(val id: String, val members: List<Int>) {
    val joined = linkedMapOf<Int, String>()
    val left = linkedSetOf<Int>()
    val choices = linkedMapOf<Int, List<Int>>()
}

/**
 * The member waits in the lobby; with enough members there who seek each other it becomes a blind date room, announced
 * on each member's websocket. A member whose date is on (joining again from a new websocket session) is told of it again.
 */
internal fun Call.joinLobby(): MockResponse {
    if (body.str("lobby_type") != "blind2date") throw ApiError(400, "BAD_REQUEST", "unknown lobby")
    val dating = state.speedDating
    val current = dating.rooms.values.firstOrNull { me.id in it.members && me.id !in it.left }
    if (current != null) {
        state.pushEvent(me.id, obj("notificationType" to "lobbyLiveRoomCreated", "liveRoom" to obj("id" to current.id)))
    } else {
        dating.lobby[me.id] = body.str("websocket_session_id").orEmpty()
    }
    // A blind date brings together members who each seek the other's gender (the date area titles it so: MF, FM, FF, MM).
    fun seeks(a: Member, b: Member) = a.genderSearch.isEmpty() || b.gender in a.genderSearch
    val others = dating.lobby.keys.mapNotNull(state.members::get).filter { it.id != me.id && seeks(me, it) && seeks(it, me) }
    if (me.id in dating.lobby && others.size >= dating.maxAttendees - 1) {
        val room = BlindDateRoom("blind-date-${dating.rooms.size + 1}", others.take(dating.maxAttendees - 1).map { it.id } + me.id)
        room.members.forEach(dating.lobby::remove)
        dating.rooms[room.id] = room
        room.members.forEach { state.pushEvent(it, obj("notificationType" to "lobbyLiveRoomCreated", "liveRoom" to obj("id" to room.id))) }
    }
    return json(obj("lobby_screen_waiting_time" to (dating.settings.int("lobby_screen_waiting_time") ?: 10), "max_attendees" to dating.maxAttendees))
}

internal fun Call.leaveLobby(): MockResponse {
    state.speedDating.lobby.remove(me.id) ?: throw ApiError(409, "CONFLICT", "not in the lobby")
    return done()
}

/** Joining a blind date room (one of its members only): the provider token, and the date's steps. */
internal fun Call.joinBlindDate(room: BlindDateRoom): MockResponse {
    if (me.id !in room.members) throw ApiError(403, "ROOM_ACCESS_FORBIDDEN", "not a member of ${room.id}")
    val token = room.joined.getOrPut(me.id) { providerToken(me) }
    val settings = state.speedDating.settings
    return json(obj("provider_user_token" to token, "provider_room_id" to room.id, "public_room_title" to "Blind2Date", "room_type" to "blind2date",
        "configuration" to obj("join_date" to date(state.now()), "start_date" to date(state.now())) +
            listOf("question_duration", "answers_display_duration", "choices_step_duration", "reveal_step_duration", "chat_step_duration", "mic_display_duration")
                .associateWith { settings.int(it) ?: 0 } + obj("questions" to settings.list("questions"))))
}

/**
 * The RTC provider's user token of a room: it names the member it was issued for (her id, then ':'), as a provider's
 * signed token names its user; the RTC engine (the stand-in io.hce.rtcengine.HceCall) reports her under that id.
 */
internal fun providerToken(member: Member) = "${member.id}:${UUID.randomUUID()}"

internal fun Call.leaveBlindDate(room: BlindDateRoom): MockResponse {
    room.joined.remove(me.id) ?: throw ApiError(409, "CONFLICT", "not in ${room.id}")
    room.left += me.id
    return done()
}

/** The members of a blind date room who have joined it. */
internal fun Call.blindDateAttendees(room: BlindDateRoom): MockResponse =
    json(obj("attendees" to room.joined.keys.mapNotNull(state.members::get).map { memberJson(it) }))

/** The members the member chose to meet one to one (members of the room only). */
internal fun Call.chooseInBlindDate(room: BlindDateRoom): MockResponse {
    if (me.id !in room.joined) throw ApiError(403, "FORBIDDEN", "not in ${room.id}")
    room.choices[me.id] = body.list("abo_ids").mapNotNull { it.int() }.filter { it in room.members && it != me.id }
    return done()
}

/** The member who chose the member back, with the one-to-one room of the two; no match otherwise. */
internal fun Call.blindDateMatch(room: BlindDateRoom): MockResponse {
    val other = room.choices[me.id].orEmpty().firstOrNull { me.id in room.choices[it].orEmpty() }
        ?: return json(obj("match" to null))
    val pair = listOf(me.id, other).sorted()
    val oneToOne = state.speedDating.rooms.getOrPut("${room.id}-${pair.joinToString("-")}") {
        BlindDateRoom("${room.id}-${pair.joinToString("-")}", pair)
    }
    return json(obj("match" to obj("room_id" to oneToOne.id, "abo_id" to other)))
}

internal fun Call.blindDate(): BlindDateRoom = state.speedDating.rooms[p("roomId")] ?: throw ApiError(404, "NOT_FOUND", "no blind date ${p("roomId")}")
