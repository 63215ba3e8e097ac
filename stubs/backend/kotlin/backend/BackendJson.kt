package backend

import com.squareup.moshi.Moshi
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** A JSON object as Moshi reads and writes it untyped; null values are left out when written. */
typealias Obj = Map<String, Any?>

/** Reads and writes the app's wire format with Moshi's untyped adapter. */
object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    /** Whole numbers come back as Long, so a stored document is written back as it was sent. */
    fun parse(text: String): Any? = if (text.isBlank()) null else normalize(adapter.fromJson(text))

    fun write(value: Any?): String = adapter.toJson(value)

    private fun normalize(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associateTo(linkedMapOf()) { (k, v) -> k.toString() to normalize(v) }
        is List<*> -> value.map(::normalize)
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
        else -> value
    }
}

fun obj(vararg pairs: Pair<String, Any?>): MutableMap<String, Any?> = linkedMapOf(*pairs)

/** The value at a path of keys, or null. */
fun Any?.at(vararg path: String): Any? = path.fold(this) { node, key -> (node as? Map<*, *>)?.get(key) }

fun Any?.str(vararg path: String): String? = at(*path)?.toString()

fun Any?.int(vararg path: String): Int? = at(*path).let { (it as? Number)?.toInt() ?: it?.toString()?.toIntOrNull() }

fun Any?.bool(vararg path: String): Boolean? = at(*path).let { it as? Boolean ?: it?.toString()?.toBooleanStrictOrNull() }

@Suppress("UNCHECKED_CAST")
fun Any?.objAt(vararg path: String): Obj? = at(*path) as? Obj

fun Any?.list(vararg path: String): List<Any?> = at(*path) as? List<Any?> ?: emptyList()

/** The app's date format (api.response.OffsetDateTimeAdapter): numeric offset, no colon. */
private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC)

fun date(instant: Instant?): String? = instant?.let(dateFormat::format)

// The app's response shapes (the field names of its models in net/jalvivia/android/api/xl/models).

fun Call.tokenJson(token: Token) = obj(
    "access_token" to token.value, "token_type" to "bearer", "expires" to token.expires.epochSecond,
    "expires_in" to java.time.Duration.between(state.now(), token.expires).seconds, "enc" to token.enc,
)

/** The account document; its password comes masked (the settings' account card shows it as given). */
fun accountJson(member: Member) = obj(
    "aboid" to member.id, "nickname" to member.nickname, "email" to member.email, "email_valid" to member.emailValid,
    "gender" to member.gender, "gender_search" to member.genderSearch, "password" to "*".repeat(member.password.length),
)

fun userInfoJson(member: Member) = obj(
    "nickname" to member.nickname, "place_id" to member.placeId, "profile_capture_completed" to member.profileCaptureCompleted,
    "is_matchmaking_cross_sell_eligible" to false,
)

/** Custom: a filter away from its default, or a criterion of the reference lists that holds values (their default is none). */
fun Call.filtersStatus() = obj("has_custom_filters" to ((me.documents["feed_filters"] as? Obj).orEmpty().values.any {
    it.at("value") != null && it.at("default_value") != null && it.at("value") != it.at("default_value")
} || (me.documents["feed_filters"].at("reflists") as? Obj).orEmpty().values.any { (it.at("value") as? List<*>).orEmpty().isNotEmpty() }))

/** A photo with a link for each format the app asked for (with_format_picture), all to the stored bytes. */
fun Call.pictureJson(photo: Photo, main: Boolean): Obj {
    val formats = query["with_format_picture"].orEmpty().split(",").filter { it.isNotBlank() } + listOf("full", "original", "medium", "little")
    return obj("id" to photo.id, "type" to photo.type, "is_valid" to true, "creation_date" to date(photo.created),
        "links" to formats.associateWith { obj("href" to "$base/photos/${photo.id}") }, "is_main" to main)
}

fun Call.picturesJson(member: Member) = member.photos
    .let { if (query["with_only_main_picture"] == "1") it.take(1) else it }
    .mapIndexed { i, photo -> pictureJson(photo, i == 0) }

/** A member as the viewer ([Call.me]) sees them. */
fun Call.memberJson(member: Member): Obj {
    val thread = state.threadWith(me.id, member.id)
    return obj(
        "aboid" to member.id, "nickname" to member.nickname, "age" to member.age(state.today()), "gender" to member.gender,
        "pictures" to picturesJson(member), "online" to state.online(member),
        "geo" to geoJson(member), "profile" to member.profile,
        "announce" to member.announce?.let { obj("value" to it) },
        "last_connection_date" to date(member.lastSeen ?: member.created), "inscription_date" to date(member.created),
        "is_mutual" to state.mutual(me.id, member.id), "is_potentially_mutual" to state.liked(member.id, me.id),
        "interactions" to listOfNotNull(
            // A like the viewer sent is typed "rating", as the app reads it (a profile's Like, the member lists).
            state.likes[me.id to member.id]?.let { obj("type" to "rating", "direction" to "sent", "date" to date(it)) },
            state.likes[member.id to me.id]?.let { obj("type" to "favorites", "direction" to "received", "date" to date(it)) },
            state.visits[me.id to member.id]?.let { obj("type" to "visits", "direction" to "sent", "date" to date(it)) },
            state.blocks[me.id to member.id]?.let { obj("type" to "blacklist", "direction" to "sent", "date" to date(it)) },
            state.blocks[member.id to me.id]?.let { obj("type" to "blacklist", "direction" to "received", "date" to date(it)) },
        ),
        "status" to "active", "is_visible" to !member.incognito, "has_exchanged_super_message" to (thread?.isSuper() == true),
        "similarities" to similarities(me, member),
    ).apply { member.audios?.let { put("audios", it) }; member.documents["songs"]?.let { put("songs", it) }
        for (seeded in listOf("is_photo_mandatory_eligible", "verified_profile_status")) member.documents[seeded]?.let { put(seeded, it) }
        // Her answers to the written prompts (PUT /members/me).
        member.documents["thematic_announces"]?.let { put("thematic_announces", it) }
        // A member who holds a pass shows as premium.
        put("is_premium_display_only", member.documents["pass"] != null)
        // A member whose selfie verification passed (status "ok") has a verified profile.
        put("is_verified_profile", member.documents["verified_profile_status"] == "ok")
        // The call interests the member set (PATCH /interests) are the call badges of her profile.
        member.documents["interests"]?.let { put("interests", it) } }
}

/** Where the member lives: the city, and the coordinates of her place (the profile tells her distance from them). */
private fun Call.geoJson(member: Member) = obj("city" to obj("name" to member.city)).apply {
    state.places.firstOrNull { it.int("id") == member.placeId }?.let { put("latitude", it.at("latitude")); put("longitude", it.at("longitude")) }
}

/** The answers of her profile that the viewer gave too (the profile's points in common), field by field. */
private fun similarities(viewer: Member, member: Member) = if (viewer.id == member.id) emptyList() else member.profile.mapNotNull { (field, answer) ->
    val ids = { of: Any? -> of.list("values").mapNotNull { (it.at("id") as? Number)?.toLong() } }
    val common = ids(answer).filter { it in ids(viewer.profile[field]) }
    if (common.isEmpty()) null else obj("field" to field, "values" to common.map { obj("id" to it) })
}

/** GET /interactions: the list, the members it names, and paging. */
fun Call.interactionsJson(list: String, direction: String): okhttp3.mockwebserver.MockResponse {
    val (page, meta) = pageOf(state.interactions(me, list, direction))
    val type = list.removeSuffix("_filtered").removeSuffix("_preview")
    val others = page.mapNotNull { (other, _) -> state.members[other] }
    return json(obj(
        "interactions" to page.map { (other, at) ->
            val (sender, receiver) = if (direction == "received") other to me.id else me.id to other
            obj("type" to type, "direction" to direction, "date" to date(at), "links" to obj("sender" to "$sender", "receiver" to "$receiver"))
        },
        "linked" to obj("members" to others.associate { it.id.toString() to memberJson(it) }),
        "meta" to meta,
    ))
}

fun Call.messageJson(message: Message) = obj(
    "id" to message.id, "thread_id" to message.thread.id, "creation_date" to date(message.date), "channel" to message.channel,
    "content" to message.content, "type" to message.type,
    "read" to (message.thread.messages.indexOf(message) < (message.thread.read[message.to] ?: 0)),
    "links" to obj("sender" to obj("id" to "${message.from}"), "receiver" to obj("id" to "${message.to}")),
)

/** The last message of a thread as the thread lists carry it: read when its receiver has read it, as [messageJson] says. */
fun Call.lastMessageJson(thread: Thread) = thread.messages.last().let {
    obj("id" to it.id, "content" to it.content, "type" to it.type, "sender_id" to "${it.from}",
        "read" to ((thread.read[it.to] ?: 0) >= thread.messages.size),
        "date" to date(it.date), "direction" to if (it.from == me.id) "sent" else "received")
}

fun Call.threadsJson(which: (Thread) -> Boolean): okhttp3.mockwebserver.MockResponse {
    val (page, meta) = pageOf(state.threadsOf(me, which))
    return json(obj("results" to page.map { thread ->
        val other = state.members[thread.other(me.id)]!!
        obj("thread_id" to thread.id, "is_mutual" to state.mutual(me.id, other.id), "is_read" to !thread.unread(me.id),
            "is_your_turn" to (thread.messages.last().from != me.id), "is_blacklisted" to state.blocked(me.id, other.id),
            "last_message" to lastMessageJson(thread), "is_super_message" to thread.isSuper(), "is_thread_opened" to ((thread.read[me.id] ?: 0) > 0),
            "profile" to memberJson(other) + obj("gender" to other.gender.orEmpty(), "right" to obj("is_anonymous" to false)))
    }, "meta" to meta))
}

/** Received invitations: threads the other member opened and the viewer has neither answered nor declined. */
fun Call.invitationsJson(which: (Thread) -> Boolean): okhttp3.mockwebserver.MockResponse {
    val (page, meta) = pageOf(state.threadsOf(me) { it.isInvitationFor(me.id) && which(it) })
    return json(obj("results" to page.map { thread ->
        val other = state.members[thread.other(me.id)]!!
        obj("thread_id" to thread.id, "is_mutual" to state.mutual(me.id, other.id), "last_message" to lastMessageJson(thread),
            "is_super_message" to thread.isSuper(), "is_thread_opened" to ((thread.read[me.id] ?: 0) > 0),
            "profile" to memberJson(other) + obj("right" to obj("is_premium" to false, "is_anonymous" to false)))
    }, "meta" to meta))
}

fun Call.savedSearchJson(search: Map<String, Any?>) = search - "reset_at" + obj(
    "href" to "/saved_searches/${search["id"]}", "new_profiles_counter" to state.newProfiles(me, search),
)

fun incognitoJson(incognito: Incognito) = obj(
    "id" to incognito.id, "start_date" to date(incognito.start), "end_date" to date(incognito.end), "on" to incognito.on,
    "off_at_expiration" to true,
)

private fun eventState(event: SocialEvent) = when {
    event.data.str("state") != null -> event.data.str("state")
    event.remaining() <= 0 -> "full"
    else -> "open"
}

private fun eventPictures(event: SocialEvent) = event.data.str("image").let {
    obj("links" to obj("big" to obj("href" to it), "square" to obj("href" to it), "wall" to obj("href" to it)))
}

fun Call.eventJson(event: SocialEvent) = obj(
    "event_id" to event.id, "start_date" to event.data["start_date"], "title" to event.data["title"], "city" to event.data["city"],
    "pictures" to eventPictures(event), "is_online" to (event.data.bool("is_online") == true), "registration_state" to eventState(event),
    "is_partner" to (event.data.bool("is_partner") == true), "link_cta" to event.data["link_cta"],
    "autologin_required" to (event.data.bool("autologin_required") == true),
    "is_last_remaining_places" to (event.remaining() in 1..3), "remaining_places" to event.remaining(),
)

fun Call.eventDetailJson(event: SocialEvent): Obj {
    val attendees = event.attendees.keys.mapNotNull { state.members[it] }
    return eventJson(event) + obj(
        "end_date" to event.data["end_date"], "venue" to event.data["venue"], "description" to obj("full" to event.data["description"], "short" to event.data["title"]),
        "participant_status" to if (me.id in event.attendees) "attending" else "not_going",
        "participant_number" to event.places - event.remaining(), "attendees" to attendees.map { memberJson(it) + obj("status" to "attending") },
        "attendees_displayable_count" to attendees.size, "can_view_attendees" to (me.id in event.attendees), "has_sub_price" to false,
        "is_invited_allowed" to true, "is_unsubscribe_enabled" to true, "nbFriends" to event.attendees[me.id]?.size,
    )
}
