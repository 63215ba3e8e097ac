package backend

import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.util.UUID

/** A refused request: the HTTP status and the error code the app reads (XLResultError.code). */
class ApiError(val status: Int, val code: String, message: String) : RuntimeException(message)

class Photo(val id: String, val owner: Int, val type: String?, val bytes: ByteArray, val contentType: String, val created: Instant)

class Boost(var status: String, val maxUse: Instant, var end: Instant? = null, var visits: Int = 0)

/** A period of incognito time the member has (bought); the switch turns it on or off inside it. */
class Incognito(val id: Int, val start: Instant, val end: Instant, var on: Boolean = false)

class Member(val id: Int, var email: String, var password: String, var created: Instant) {
    var nickname = ""
    var gender: String? = null
    var genderSearch: List<String> = emptyList()
    var birthDate: LocalDate? = null
    var city: String? = null
    var placeId = 0
    var announce: String? = null
    /** The member's audio prompts ({"prompts": [...]}), as the data file gives them. */
    var audios: Any? = null
    val profile = linkedMapOf<String, Any?>()
    val search = linkedMapOf<String, Any?>()
    /** The first photo is the main one. */
    val photos = mutableListOf<Photo>()
    var emailValid = false
    var profileCaptureCompleted = false
    /** A suspended account: her password login is refused (SUSPENDED_ACCOUNT) until she asks to reactivate it (force). */
    var suspended = false
    var lastSeen: Instant? = null
    var superMessages = 0
    val boosts = mutableListOf<Boost>()
    val incognitos = mutableListOf<Incognito>()
    val incognito get() = incognitos.lastOrNull()?.on == true
    val savedSearches = mutableListOf<MutableMap<String, Any?>>()
    /** Documents the app reads back as it wrote them: settings, opt-ins, contact filter, ... */
    val documents = linkedMapOf<String, Any?>()

    fun age(today: LocalDate) = birthDate?.let { Period.between(it, today).years } ?: 0
}

class Token(val value: String, val member: Int?, val enc: String?, val expires: Instant)

class Message(val id: String, val thread: Thread, val from: Int, val to: Int, val type: String, val content: String,
              val channel: String?, val date: Instant)

class Thread(val id: String, val a: Int, val b: Int) {
    val messages = mutableListOf<Message>()
    /** How many messages each member has read. */
    val read = mutableMapOf<Int, Int>()
    val declinedBy = mutableSetOf<Int>()

    fun other(member: Int) = if (member == a) b else a
    fun wrote(member: Int) = messages.any { it.from == member }
    fun isConversation() = wrote(a) && wrote(b)
    fun isInvitationFor(member: Int) = wrote(other(member)) && !wrote(member) && member !in declinedBy
    fun isSuper() = messages.firstOrNull()?.type == "super_message"
    fun unread(member: Int) = messages.drop(read[member] ?: 0).any { it.from != member }
}

class LiveRoom(val data: Obj) {
    val id = data.str("id")!!
    val participants = linkedMapOf<Int, String>()
}

class SocialEvent(val data: Obj) {
    val id = data.int("event_id")!!
    val places = data.int("places") ?: 0
    /** Attending members and the friends each one brings. */
    val attendees = linkedMapOf<Int, List<Any?>>()
    fun remaining() = places - attendees.values.sumOf { 1 + it.size }
}

/**
 * Everything the replacement holds, in memory: accounts and their sessions, members and what they
 * did to each other. All reads and changes go through this object's lock; [push] hands websocket
 * events to the messaging socket.
 */
class BackendState(private val data: Obj, val clock: Clock, private val tokenLifetime: Duration) {

    var push: (member: Int, type: String, details: Any?) -> Unit = { _, _, _ -> }
    /** Sends a whole websocket event (its own fields beside notificationType) to a member. */
    var pushEvent: (member: Int, event: Obj) -> Unit = { _, _ -> }

    val members = linkedMapOf<Int, Member>()
    private val tokens = hashMapOf<String, Token>()
    /** Long-lived sessions (the app's "enc"), each of one member. */
    private val sessions = hashMapOf<String, Int>()
    val recoveries = linkedMapOf<String, String>()
    val autologins = hashMapOf<String, Int>()
    val likes = linkedMapOf<Pair<Int, Int>, Instant>()
    val visits = linkedMapOf<Pair<Int, Int>, Instant>()
    val passes = hashSetOf<Pair<Int, Int>>()
    val blocks = linkedMapOf<Pair<Int, Int>, Instant>()
    val reports = mutableListOf<Triple<Int, Int, Obj>>()
    val threads = linkedMapOf<String, Thread>()
    val rooms = data.list("live_rooms").map { LiveRoom(it as Obj) }.associateBy { it.id }
    val events = data.list("social_events").map { SocialEvent(it as Obj) }.associateBy { it.id }
    val speedDating = SpeedDating(data.objAt("speed_dating") ?: emptyMap())
    val videoCalls = VideoCalls()
    val pictureVerifications = PictureVerifications(data.objAt("picture_verification") ?: emptyMap())
    private var nextId = 1000

    val configuration get() = data.objAt("configuration")
    /** The labels of the lists; a data file that names none for the other profiles gives them the user's (by gender). */
    val referentialLists get() = data.objAt("referential_lists_labels")?.let { labels ->
        if (!labels.objAt("other").isNullOrEmpty()) labels else labels + ("other" to obj("M" to labels["me"], "F" to labels["me"]))
    }
    val places get() = data.list("places")
    /** The application id and key that the Algolia Places stand-in asks for (not part of the app's configuration). */
    val algoliaPlacesKeys get() = data.objAt("algolia_places")

    init {
        for (seed in data.list("members")) {
            val member = newMember(seed.str("email")!!, seed.str("password")!!)
            member.emailValid = true
            member.profileCaptureCompleted = true
            update(member, seed as Obj)
            if (seed.bool("online") == true) member.lastSeen = now()
            member.suspended = seed.bool("suspended") == true
            seed.int("registered_days_ago")?.let { member.created = now().minus(Duration.ofDays(it.toLong())) }
            seed.objAt("documents")?.let(member.documents::putAll)
        }
    }

    fun now(): Instant = clock.instant()
    fun today(): LocalDate = LocalDate.now(clock)
    private fun newId() = "${nextId++}"

    // Accounts and sessions

    private fun newMember(email: String, password: String): Member {
        val member = Member(nextId++, email, password, now())
        member.superMessages = data.int("defaults", "super_messages") ?: 0
        repeat(data.int("defaults", "boosts") ?: 0) { member.boosts += Boost("created", now().plus(Duration.ofDays(30))) }
        data.int("defaults", "incognito_days")?.takeIf { it > 0 }?.let { member.incognitos += Incognito(1, now(), now().plus(Duration.ofDays(it.toLong()))) }
        data.objAt("defaults", "documents")?.forEach { (k, v) -> member.documents[k] = v }
        data.objAt("defaults", "search")?.let { member.search.putAll(it) }
        members[member.id] = member
        return member
    }

    /** Applies the fields of an account or member document (registration, PUT /accounts/me, seeds). */
    fun update(member: Member, fields: Obj) {
        fields.str("nickname")?.let { member.nickname = it }
        fields.str("gender")?.let { member.gender = it }
        fields.at("gender_search")?.let { member.genderSearch = (it as? List<*>)?.map { g -> g.toString() } ?: listOf(it.toString()) }
        // The registration's kvk: the member's gender followed by the searched genders ("FM", "MFM").
        fields.str("kvk")?.takeIf { it.length >= 2 }?.let { member.gender = it.take(1); member.genderSearch = it.drop(1).map(Char::toString).distinct() }
        fields.str("birth_date")?.let { member.birthDate = LocalDate.parse(it.take(10)) }
        (fields.str("city") ?: fields.str("geo", "city", "name"))?.let { member.city = it }
        fields.int("place_id")?.let { member.placeId = it }
        fields.int("place_id")?.let { id -> places.firstOrNull { it.int("id") == id }?.str("city", "name")?.let { member.city = it } }
        (fields.str("announce", "value") ?: fields.at("announce") as? String)?.let { member.announce = it }
        fields.objAt("audios")?.let { member.audios = it }
        // The photo made main goes first.
        fields.str("main_picture", "id")?.let { id -> member.photos.firstOrNull { it.id == id }?.let { member.photos.remove(it); member.photos.add(0, it) } }
        fields.objAt("profile")?.let { member.profile.putAll(it) }
        fields.objAt("search")?.let { member.search.putAll(it) }
        // The written prompts' answers (thematic announces), kept by prompt type; one sent empty is withdrawn.
        (fields.at("thematic_announces") as? List<*>)?.let { sent ->
            val kept = (member.documents["thematic_announces"] as? List<*>).orEmpty().associateByTo(linkedMapOf<Int?, Any?>()) { it.int("type") }
            for (announce in sent) announce.str("value").let { value ->
                if (value.isNullOrEmpty()) kept.remove(announce.int("type"))
                else kept[announce.int("type")] = obj("type" to announce.int("type"), "value" to value, "is_valid" to true)
            }
            member.documents["thematic_announces"] = kept.values.toList()
        }
    }

    @Synchronized
    fun validate(account: Obj?, member: Obj?, except: Member? = null) {
        // The codes are the account service's, as the app's registration steps map them (EmailRepositoryImpl, PasswordRepository).
        account.str("email")?.let { email ->
            if (email.isBlank()) throw ApiError(400, "ACCOUNTS_EMAIL_NOT_BLANK", "empty email")
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw ApiError(400, "ACCOUNTS_EMAIL_BAD_FORMAT", "bad email")
            if (members.values.any { it !== except && it.email.equals(email, true) }) throw ApiError(409, "ACCOUNTS_EMAIL_ALREADY_EXIST", "email already used")
        }
        account.str("nickname")?.let { if (it.isBlank()) throw ApiError(400, "ACCOUNTS_NICKNAME_NOT_BLANK", "empty nickname") }
        account.str("password")?.let { if (it.length < 6) throw ApiError(400, "ACCOUNTS_PASSWORD_BAD_LENGTH", "password too short") }
        member.str("birth_date")?.let {
            if (Period.between(LocalDate.parse(it.take(10)), today()).years < 18) throw ApiError(400, "BAD_REQUEST", "under 18")
        }
    }

    /** Registration: a new account, logged in at once (its session is the returned enc), with the opt-ins it sent. */
    @Synchronized
    fun register(account: Obj, member: Obj?, optins: Obj? = null): Pair<Member, String> {
        validate(account, member)
        val email = account.str("email") ?: throw ApiError(400, "BAD_REQUEST", "email missing")
        val password = account.str("password") ?: throw ApiError(400, "BAD_REQUEST", "password missing")
        val created = newMember(email, password)
        update(created, account)
        member?.let { update(created, it) }
        optins?.let { created.documents["optins"] = obj("optins" to created.documents["optins"].objAt("optins").orEmpty() + it) }
        return created to openSession(created)
    }

    private fun openSession(member: Member) = UUID.randomUUID().toString().also { sessions[it] = member.id }

    private fun issue(member: Int?, enc: String?): Token {
        val token = Token(UUID.randomUUID().toString(), member, enc, now().plus(tokenLifetime))
        tokens[token.value] = token
        return token
    }

    /** A suspended account logs in only when [force] (her reactivation), which lifts the suspension. */
    @Synchronized
    fun login(email: String, password: String, force: Boolean = false): Token {
        val member = members.values.firstOrNull { it.email.equals(email, true) && it.password == password }
            ?: throw ApiError(400, "INVALID_GRANT", "wrong email or password")
        if (member.suspended && !force) throw ApiError(403, "SUSPENDED_ACCOUNT", "account suspended")
        member.suspended = false
        return issue(member.id, openSession(member))
    }

    @Synchronized
    fun refresh(enc: String): Token = issue(sessions[enc] ?: throw ApiError(401, "INVALID_GRANT", "session closed"), enc)

    @Synchronized
    fun anonymous(): Token = issue(null, null)

    /** Log out: the token and its session end. */
    @Synchronized
    fun revoke(value: String) {
        tokens.remove(value)?.enc?.let { enc -> sessions.remove(enc); tokens.values.removeIf { it.enc == enc } }
    }

    /** The valid token of a request, or a 401 that makes the app refresh it. */
    @Synchronized
    fun token(value: String?): Token {
        val token = tokens[value] ?: throw ApiError(401, "INVALID_GRANT", "unknown token")
        if (token.expires.isBefore(now())) throw ApiError(401, "INVALID_GRANT", "token expired")
        token.member?.let { members[it]?.lastSeen = now() }
        return token
    }

    @Synchronized
    fun memberOfSession(enc: String?): Member? = sessions[enc]?.let(members::get)

    @Synchronized
    fun changePassword(member: Member, old: String?, new: String): Token {
        if (member.password != old) throw ApiError(400, "INVALID_GRANT", "wrong password")
        validate(obj("password" to new), null)
        member.password = new
        sessions.values.removeIf { it == member.id }
        tokens.values.removeIf { it.member == member.id }
        return issue(member.id, openSession(member))
    }

    @Synchronized
    fun recoverPassword(email: String?) {
        members.values.firstOrNull { it.email.equals(email, true) }?.let { recoveries[it.email] = UUID.randomUUID().toString() }
    }

    @Synchronized
    fun autologin(member: Member) = UUID.randomUUID().toString().also { autologins[it] = member.id }

    // Members

    fun member(id: String?): Member = id?.toIntOrNull()?.let(members::get) ?: throw ApiError(404, "NOT_FOUND", "no member $id")

    fun online(member: Member) = member.lastSeen?.isAfter(now().minus(Duration.ofMinutes(10))) == true
    fun liked(from: Int, to: Int) = (from to to) in likes
    fun mutual(a: Int, b: Int) = liked(a, b) && liked(b, a)
    fun blocked(a: Int, b: Int) = (a to b) in blocks || (b to a) in blocks

    /** The members a member may meet: active (not suspended), not blocked either way, not passed. */
    @Synchronized
    fun candidates(viewer: Member, category: String, query: Map<String, String>): List<Member> {
        val ages = (query["from_age"]?.toIntOrNull() ?: 18)..(query["to_age"]?.toIntOrNull() ?: 120)
        return members.values.filter { m ->
            m.id != viewer.id && !m.suspended && !blocked(viewer.id, m.id) && (viewer.id to m.id) !in passes &&
                (viewer.genderSearch.isEmpty() || m.gender in viewer.genderSearch) &&
                m.age(today()) in ages &&
                (query["has_picture"] != "1" || m.photos.isNotEmpty()) &&
                (query["is_online"] != "1" && category != "online" || online(m)) &&
                (category != "potentialmutual" || liked(m.id, viewer.id) && !liked(viewer.id, m.id))
        }
    }

    /**
     * Reading a full profile counts as a visit, unless the visitor is incognito. A member blocked either way is still
     * read (the app reads her to say she is blocked, in the conversation and the blocked list) but leaves no visit.
     */
    @Synchronized
    fun view(viewer: Member, id: String): Member {
        val member = member(id)
        if (member.id != viewer.id && !blocked(viewer.id, member.id)) visit(viewer, member)
        return member
    }

    /** An incognito member leaves no visit. */
    private fun visit(viewer: Member, member: Member) {
        if (viewer.incognito) return
        visits[viewer.id to member.id] = now()
        member.boosts.filter { it.status == "started" }.forEach { it.visits++ }
        push(member.id, "visitNotification", obj("pseudo" to viewer.nickname, "senderId" to viewer.id))
        push(member.id, "visitCounter", obj("counterValue" to counters(member)["visits"]))
    }

    /** POST /interactions: likes (favorites, or a "yes" rating), passes, visits and blocks. */
    @Synchronized
    fun interact(from: Member, type: String?, rate: String?, to: Member) {
        if (blocked(from.id, to.id) && type != "blacklist") throw ApiError(403, "FORBIDDEN", "blocked")
        when {
            type == "visits" -> visit(from, to)
            type == "blacklist" -> block(from, to)
            type == "favorites" || rate == "yes" -> like(from, to)
            rate == "no" -> passes += from.id to to.id
            else -> throw ApiError(400, "BAD_REQUEST", "unknown interaction $type")
        }
    }

    private fun like(from: Member, to: Member) {
        if (likes.putIfAbsent(from.id to to.id, now()) != null) return
        push(to.id, "likeNotification", obj("pseudo" to from.nickname, "senderId" to from.id))
        push(to.id, "likeCounter", obj("counterValue" to counters(to)["favorites"]))
    }

    @Synchronized
    fun block(from: Member, to: Member) {
        blocks[from.id to to.id] = now()
    }

    @Synchronized
    fun unblock(from: Member, to: Member) {
        blocks.remove(from.id to to.id)
    }

    @Synchronized
    fun report(from: Member, to: Member, report: Obj) {
        reports += Triple(from.id, to.id, report)
    }

    /** The lists of GET /interactions, newest first: (other member, date). */
    @Synchronized
    fun interactions(me: Member, list: String, direction: String): List<Pair<Int, Instant>> {
        val pairs = when (list.removeSuffix("_filtered").removeSuffix("_preview")) {
            "visits" -> visits
            "favorites" -> likes
            "blacklist" -> blocks
            else -> throw ApiError(400, "BAD_REQUEST", "unknown list $list")
        }
        return pairs.entries
            .filter { (k, _) -> if (direction == "received") k.second == me.id else k.first == me.id }
            .map { (k, date) -> (if (direction == "received") k.first else k.second) to date }
            .filter { (other, _) -> list == "blacklist" || !blocked(me.id, other) }
            .sortedByDescending { it.second }
    }

    /**
     * When each member last read her received likes or visits ("favorites", "visits"): their counters count what came
     * since (the app reads the list, then the counters again).
     */
    val seen = hashMapOf<Pair<Int, String>, Instant>()

    @Synchronized
    fun counters(me: Member): Map<String, Int> {
        val mine = threads.values.filter { me.id == it.a || me.id == it.b }
        val conversations = mine.count { it.isConversation() && it.unread(me.id) }
        val invitations = mine.filter { it.isInvitationFor(me.id) && it.unread(me.id) }
        fun unseen(list: String) = interactions(me, list, "received").count { (_, at) -> seen[me.id to list]?.isBefore(at) ?: true }
        return mapOf(
            "visits" to unseen("visits"),
            "favorites" to unseen("favorites"),
            "mutuals" to likes.keys.count { (a, b) -> a == me.id && mutual(a, b) },
            "conversations" to conversations,
            "invitations" to invitations.count { !it.isSuper() },
            "super_messages" to invitations.count { it.isSuper() },
            "messages" to conversations + invitations.size,
            "invitations_sent" to mine.count { it.isInvitationFor(it.other(me.id)) },
        )
    }

    // Threads and messages

    @Synchronized
    fun threadWith(a: Int, b: Int): Thread? = threads.values.firstOrNull { setOf(it.a, it.b) == setOf(a, b) }

    @Synchronized
    fun send(from: Member, to: Member, type: String, content: String, channel: String?): Message {
        if (to.id == from.id || blocked(from.id, to.id)) throw ApiError(403, "FORBIDDEN", "cannot write to ${to.id}")
        if (type == "super_message") {
            if (from.superMessages <= 0) throw ApiError(403, "FORBIDDEN", "no super-message left")
            from.superMessages--
        }
        val thread = threadWith(from.id, to.id) ?: Thread(newId(), from.id, to.id).also { threads[it.id] = it }
        val message = Message(newId(), thread, from.id, to.id, type, content, channel, now())
        thread.messages += message
        thread.declinedBy -= from.id
        thread.read[from.id] = thread.messages.size
        val details = obj(
            "message" to obj("id" to message.id, "channel" to channel, "threadId" to thread.id, "content" to content,
                "text" to content, "type" to type),
            "thread" to obj("id" to thread.id),
            "sender" to obj("id" to from.id),
        )
        push(to.id, "newMessageReceived", details)
        push(to.id, "messageNotification", obj("pseudo" to from.nickname, "senderId" to from.id))
        pushCounters(to)
        if (thread.isInvitationFor(to.id)) push(from.id, "invitationSent", obj("counterValue" to counters(from)["invitations_sent"]))
        return message
    }

    private fun pushCounters(member: Member) {
        val counters = counters(member)
        push(member.id, "messageCounter", obj("counterValue" to counters["messages"]))
        push(member.id, "conversationCounter", obj("counterValue" to counters["conversations"]))
        push(member.id, "invitationCounter", obj("counterValue" to counters["invitations"]))
        push(member.id, "galbeZaCounter", obj("counterValue" to counters["super_messages"]))
    }

    @Synchronized
    fun read(me: Member, threadId: String, messageId: String?) {
        val thread = threads[threadId]?.takeIf { me.id == it.a || me.id == it.b } ?: throw ApiError(404, "NOT_FOUND", "no thread $threadId")
        val upTo = thread.messages.indexOfFirst { it.id == messageId }.takeIf { it >= 0 }?.plus(1) ?: thread.messages.size
        thread.read[me.id] = maxOf(thread.read[me.id] ?: 0, upTo)
        pushCounters(me)
    }

    @Synchronized
    fun deleteThread(me: Member, other: Member) {
        threadWith(me.id, other.id)?.let { threads.remove(it.id) } ?: throw ApiError(404, "NOT_FOUND", "no thread with ${other.id}")
        pushCounters(me)
    }

    @Synchronized
    fun decline(me: Member, threadId: String, content: String?) {
        val thread = threads[threadId]?.takeIf { me.id == it.a || me.id == it.b } ?: throw ApiError(404, "NOT_FOUND", "no thread $threadId")
        if (!content.isNullOrBlank()) send(me, members[thread.other(me.id)]!!, "text", content, "mail")
        thread.declinedBy += me.id
        thread.read[me.id] = thread.messages.size
        pushCounters(me)
    }

    @Synchronized
    fun threadsOf(me: Member, which: (Thread) -> Boolean): List<Thread> = threads.values
        .filter { (me.id == it.a || me.id == it.b) && it.messages.isNotEmpty() && which(it) }
        .sortedByDescending { it.messages.last().date }

    // Boost, incognito, saved searches, live rooms, social events

    @Synchronized
    fun boosts(me: Member): List<Boost> {
        me.boosts.filter { it.status == "started" && it.end!!.isBefore(now()) }.forEach { it.status = "ended" }
        return me.boosts.toList()
    }

    @Synchronized
    fun activateBoost(me: Member) {
        if (boosts(me).any { it.status == "started" }) throw ApiError(409, "BAD_REQUEST", "a boost is running")
        val boost = me.boosts.firstOrNull { it.status == "created" && it.maxUse.isAfter(now()) } ?: throw ApiError(403, "FORBIDDEN", "no boost left")
        boost.status = "started"
        boost.end = now().plus(Duration.ofMinutes(30))
    }

    @Synchronized
    fun setIncognito(me: Member, on: Boolean) {
        val period = me.incognitos.lastOrNull()?.takeIf { it.end.isAfter(now()) } ?: throw ApiError(403, "FORBIDDEN", "no incognito time left")
        period.on = on
    }

    @Synchronized
    fun saveSearch(me: Member, search: Obj, id: Int? = null): MutableMap<String, Any?> {
        val saved = linkedMapOf<String, Any?>().apply { putAll(search) }
        saved["id"] = id ?: (nextId++)
        saved["reset_at"] = now()
        me.savedSearches.removeIf { it["id"] == saved["id"] }
        me.savedSearches += saved
        return saved
    }

    /** Members who registered since the search's counter was last reset and match its parameters. */
    @Synchronized
    fun newProfiles(me: Member, search: Obj): Int {
        val since = search["reset_at"] as Instant
        val ages = (search.int("parameters", "age", "min") ?: 18)..(search.int("parameters", "age", "max") ?: 120)
        return candidates(me, "search", emptyMap()).count { it.created.isAfter(since) && it.age(today()) in ages }
    }

    @Synchronized
    fun joinRoom(me: Member, roomId: String): String {
        val room = rooms[roomId] ?: throw ApiError(404, "NOT_FOUND", "no room $roomId")
        return providerToken(me).also { room.participants[me.id] = it }
    }

    @Synchronized
    fun leaveRoom(me: Member, roomId: String) {
        (rooms[roomId] ?: throw ApiError(404, "NOT_FOUND", "no room $roomId")).participants.remove(me.id)
    }

    fun event(id: String?) = id?.toIntOrNull()?.let(events::get) ?: throw ApiError(404, "NOT_FOUND", "no event $id")

    @Synchronized
    fun attend(me: Member, event: SocialEvent, friends: List<Any?>) {
        val previous = event.attendees.remove(me.id)
        if (event.remaining() < 1 + friends.size) {
            previous?.let { event.attendees[me.id] = it }
            throw ApiError(403, "REGISTRATION_FAILED_EVENT_FULL", "event full")
        }
        event.attendees[me.id] = friends
    }

    @Synchronized
    fun unattend(me: Member, event: SocialEvent) {
        event.attendees.remove(me.id)
    }
}
