/*
 * A stand-in for the app's backend, for the tests and the start command. The real auth, api and
 * messaging hosts (app/di/ApiConfiguration) can't be had; this serves the same paths, headers and
 * JSON on one localhost port (MockWebServer: REST through a Dispatcher, the messaging websocket
 * through MockResponse.withWebSocketUpgrade), answering from what it was sent and what it holds in
 * memory (BackendState). A few members to meet come from backend-data.json. Billing, sign-in, ads,
 * consent, push and video are not rebuilt here.
 *
 * Point the app at it with [Backend.apiConfiguration]: ApiConfiguration("http", authority, authority, "ws", authority).
 */
package backend

import app.di.ApiConfiguration
import java.net.InetAddress
import java.time.Clock
import java.time.Duration
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy

class Backend(
    private val data: String = Backend::class.java.getResource("/backend-data.json")!!.readText(),
    private val clock: Clock = Clock.systemUTC(),
    private val tokenLifetime: Duration = Duration.ofHours(1),
) : Dispatcher() {

    @Suppress("UNCHECKED_CAST")
    val state = BackendState(Json.parse(data) as Obj, clock, tokenLifetime)
    private val socket = MessagingSocket(state)
    private val server = MockWebServer().also { it.dispatcher = this }

    /** Starts on the given port of 127.0.0.1 (0: a free one). */
    fun start(port: Int = 0) = apply { server.start(InetAddress.getByName("127.0.0.1"), port) }

    /** host:port, the authority to put in ApiConfiguration. */
    val authority get() = "${server.hostName}:${server.port}"

    /** The setting that points the app here (CoreApplication's appComponent, applyDefaults). */
    val apiConfiguration get() = ApiConfiguration("http", authority, authority, "ws", authority)

    fun stop() = server.shutdown()

    /** How many requests have come so far (a test waits until the app stops asking). */
    val requestCount get() = server.requestCount

    /** Test-only switch: while set, the calls whose "METHOD /path" it matches fail with a 500 answer. */
    @Volatile var failing: Regex? = null

    /** Test-only switch: while set, the calls whose "METHOD /path" it matches lose their connection unanswered (an IOException). */
    @Volatile var dropping: Regex? = null

    override fun dispatch(request: RecordedRequest): MockResponse {
        val call = Call(request, state)
        return try {
            if (call.path == "/websocket") return socket.upgrade()
            if (dropping?.matches("${request.method} ${call.path}") == true) return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
            if (failing?.matches("${request.method} ${call.path}") == true) throw ApiError(500, "INTERNAL_ERROR", "failing")
            val route = routes.firstOrNull { it.matches(call) } ?: throw ApiError(404, "NOT_FOUND", "no route ${request.method} ${call.path}")
            if (route.authenticated) call.token
            // One request at a time: the state changes as a whole.
            synchronized(state) { route.handler(call) }
        } catch (e: ApiError) {
            json(obj("code" to e.status, "message" to e.message, "errors" to listOf(obj("status" to e.status, "code" to e.code))), e.status)
        }
    }
}

/** java -cp <test classpath> backend.BackendKt [port]: serves until stopped. */
fun main(args: Array<String>) {
    val backend = Backend().start(args.firstOrNull()?.toInt() ?: 0)
    println("Backend on ${backend.authority}: ${backend.apiConfiguration}")
    java.lang.Thread.currentThread().join()
}

/** One request: its path parameters, query, body and caller. */
class Call(val request: RecordedRequest, val state: BackendState) {
    private val url = request.requestUrl!!
    val path: String = url.encodedPath
    val base = "${url.scheme}://${url.host}:${url.port}"
    val params = mutableMapOf<String, String>()
    val query: Map<String, String> = url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }

    /** A JSON body, or the fields of a form (the token calls). */
    val body: Obj by lazy {
        val text = request.body.readUtf8()
        if (text.trimStart().startsWith("{")) Json.parse(text) as Obj
        else text.split("&").filter { it.contains("=") }.associate {
            val (k, v) = it.split("=", limit = 2)
            java.net.URLDecoder.decode(k, "UTF-8") to java.net.URLDecoder.decode(v, "UTF-8")
        }
    }

    val token by lazy { state.token(request.getHeader("Authorization")?.substringAfter(' ')) }
    val me: Member by lazy { token.member?.let(state.members::get) ?: throw ApiError(403, "FORBIDDEN", "log in first") }

    fun p(name: String) = params.getValue(name)
}

class Route(val method: String, val template: String, val authenticated: Boolean, val handler: Call.() -> MockResponse) {
    private val parts = template.split("/")

    fun matches(call: Call): Boolean {
        val segments = call.path.split("/")
        if (call.request.method != method || segments.size != parts.size) return false
        if (parts.indices.any { !parts[it].startsWith("{") && parts[it] != segments[it] }) return false
        parts.indices.filter { parts[it].startsWith("{") }.forEach { call.params[parts[it].trim('{', '}')] = segments[it] }
        return true
    }
}

fun json(value: Any?, status: Int = 200): MockResponse = MockResponse().setResponseCode(status)
    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(Json.write(value))

fun done(): MockResponse = MockResponse().setResponseCode(204)

internal fun route(method: String, template: String, authenticated: Boolean = true, handler: Call.() -> MockResponse) =
    Route(method, template, authenticated, handler)

/** A member's stored document, as PUT last wrote it (or the data file's default). */
private fun Call.document(name: String, wrap: String? = null) = json(me.documents[name].let { if (wrap == null) it else obj(wrap to it) })

/** The payment page of a product, which links back to the cancel url the app sent. */
private fun Call.paymentPage(product: String): String {
    fun enc(value: String?) = java.net.URLEncoder.encode(value.orEmpty(), "UTF-8")
    return "$base/payment/page?product=${enc(product)}&url_cancel=${enc(query["url_cancel"])}"
}

private fun Call.store(name: String, value: Any?): MockResponse {
    me.documents[name] = value
    return done()
}

private val routes = listOf(
    // Auth host: tokens for a password, a session (enc) or the app alone; DELETE logs out.
    route("POST", "/oauth/accesstokens", authenticated = false) {
        if (request.getHeader("Authorization")?.startsWith("Basic ") != true) throw ApiError(401, "INVALID_CLIENT", "client credentials missing")
        val token = when (body.str("grant_type")) {
            "password" -> state.login(body.str("username").orEmpty(), body.str("password").orEmpty(), body.bool("force") == true)
            "enc" -> state.refresh(body.str("enc").orEmpty())
            "client_credentials" -> state.anonymous()
            else -> throw ApiError(400, "BAD_REQUEST", "unknown grant_type")
        }
        json(tokenJson(token))
    },
    route("DELETE", "/oauth/accesstokens") { state.revoke(token.value); done() },

    // Account
    route("POST", "/accounts") {
        val (member, enc) = state.register(body.objAt("accounts") ?: throw ApiError(400, "BAD_REQUEST", "accounts missing"), body.objAt("members"), body.objAt("metas", "optins"))
        json(obj("accounts" to accountJson(member) + obj("enc" to enc, "place_id" to member.placeId)), 201)
    },
    route("POST", "/accounts/validations") { state.validate(body.objAt("accounts"), body.objAt("members")); done() },
    route("GET", "/accounts/me") { json(obj("accounts" to accountJson(me))) },
    route("PUT", "/accounts/me") {
        val fields = body.objAt("accounts") ?: emptyMap()
        state.validate(fields - "password", null, me)
        fields.str("email")?.let { me.email = it; me.emailValid = false }
        state.update(me, fields)
        json(obj("accounts" to accountJson(me)))
    },
    route("GET", "/account") { json(obj("account" to userInfoJson(me))) },
    route("PUT", "/account") {
        body.objAt("account")?.let { state.update(me, it) }
        json(obj("account" to userInfoJson(me)))
    },
    route("PUT", "/accounts/me/password") { json(tokenJson(state.changePassword(me, body.str("oldPassword"), body.str("password").orEmpty()))) },
    route("POST", "/accounts/password_recovery") { state.recoverPassword(body.str("password_recovery", "email")); done() },
    route("POST", "/account/email/validation_request") { state.recoveries["validation:${me.email}"] = me.email; done() },
    route("PATCH", "/account/profile_capture/complete") { me.profileCaptureCompleted = true; done() },
    route("GET", "/accounts/settings") { document("settings", "settings") },
    route("PUT", "/accounts/settings") { store("settings", body["settings"]) },
    route("GET", "/accounts/optins") { document("optins") },
    // A PUT sends some optins only (the app's connect sends two, the consent one group): it updates those.
    route("PUT", "/accounts/optins") { store("optins", obj("optins" to me.documents["optins"].objAt("optins").orEmpty() + body.objAt("optins").orEmpty())) },
    route("POST", "/tracking/privacy/optins") { store("privacy", body) },
    route("GET", "/account/contact_information") { document("contact_information", "contact_information") },
    route("PUT", "/account/contact_information") { store("contact_information", body["contact_information"]) },
    route("GET", "/subscriptions") { json(obj("subscriptions" to obj("options" to emptyList<Any>(), "pass" to me.documents["pass"]))) },
    // Customer care: the FAQ page's link (for this app version), and the page itself.
    route("GET", "/customer_care/faq_link") { json(obj("faq" to obj("link" to "$base/help/faq?appVersion=${query["appVersion"]}"))) },
    route("POST", "/customer_care/gender_change") { store("gender_change", body) },
    route("GET", "/help/faq", authenticated = false) {
        MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body><h1>FAQ</h1></body></html>")
    },
    // Payment: the web payment page of a product or of a special offer. Paying is not rebuilt: the
    // page names what is on sale and links back to the app's cancel url only.
    route("GET", "/payment/url") { json(obj("urls" to paymentPage(query["product_type"].orEmpty()))) },
    route("GET", "/payment/special_offers/{code}") {
        json(obj("special_offers" to obj("payment_url" to paymentPage(p("code")))))
    },
    route("GET", "/payment/page", authenticated = false) {
        val cancel = query["url_cancel"].orEmpty().replace("\"", "")
        MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><body><h1>${query["product"].orEmpty().filter(Char::isLetterOrDigit)}</h1><a href=\"$cancel\">Cancel</a></body></html>")
    },
    route("POST", "/auth/token/autologin") { json(obj("token" to obj("value" to state.autologin(me), "expires_in" to 300))) },

    // Configuration and referential lists
    route("GET", "/configurations") { json(state.configuration) },
    route("GET", "/referentiallist/references") { json(obj("referential_lists_labels" to state.referentialLists)) },

    // Members and photos
    // The member's search criteria go with it (the legacy contact filter reads the age range there).
    route("GET", "/members/me") {
        json(obj("members" to memberJson(me) + ("search" to me.search), "meta" to obj("origin" to "me")))
    },
    route("PUT", "/members/me") {
        val fields = body.objAt("members") ?: throw ApiError(400, "BAD_REQUEST", "members missing")
        state.validate(null, fields)
        state.update(me, fields)
        done()
    },
    route("GET", "/members/feeds/filters") { json(obj("status" to filtersStatus(), "filters" to me.documents["feed_filters"])) },
    route("GET", "/members/feeds/filters/status") { json(filtersStatus()) },
    route("PUT", "/members/feeds/filters") {
        val filters = (me.documents["feed_filters"] as Obj).mapValuesTo(linkedMapOf()) { (key, stored) ->
            when {
                key !in body -> stored
                key == "reflists" -> body[key]
                // An object value (the place) is sent by id alone: what is not sent (its label) stays.
                else -> (stored.objAt() ?: emptyMap()) + obj("value" to body.at(key, "value").let { sent -> (sent as? Obj)?.let { (stored.objAt("value") ?: emptyMap()) + it } ?: sent })
            }
        }
        me.documents["feed_filters"] = filters
        json(obj("status" to filtersStatus(), "filters" to filters))
    },
    route("GET", "/members/{aboId}/full") { json(obj("member" to memberJson(state.view(me, p("aboId"))))) },
    route("POST", "/members/{aboId}/report") {
        state.report(me, state.member(p("aboId")), body.objAt("report") ?: throw ApiError(400, "BAD_REQUEST", "report missing"))
        done()
    },
    // The audio game: members with an audio prompt; is_eligible says whether the member has one too.
    route("GET", "/members/brarevex") {
        val members = state.candidates(me, "brarevex", query).filter { it.audios != null }
        json(obj("members" to members.map { memberJson(it) }, "meta" to obj("is_eligible" to (me.audios != null), "total" to members.size)))
    },
    route("POST", "/audio_game/{audioId}/answer") { store("audio_game_answer", obj("audio_id" to p("audioId")) + body) },
    route("POST", "/audio/{aboId}/{audioId}/play") { json(obj("link" to "$base/audio/${p("audioId")}.mp3")) },
    route("GET", "/members/{category}") {
        // The filtered infinite feed ("infinite" without deactivate_filters) follows the member's saved age range.
        val saved = (me.documents["feed_filters"].at("age", "value") as? List<*>)?.takeIf { p("category") == "infinite" && query["deactivate_filters"] != "1" }
        val filters = saved?.let { (min, max) -> mapOf("from_age" to "${(min as Number).toInt()}", "to_age" to "${(max as Number).toInt()}") }.orEmpty()
        val (members, meta) = pageOf(state.candidates(me, p("category"), query + filters))
        // The super message selection (supermsg) reads the quota left and its renewal, the next midnight UTC.
        val quota = obj("remaining" to me.superMessages, "next_renewal" to date(state.today().plusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant()))
        json(obj("members" to members.map { memberJson(it) }, "meta" to if (p("category") == "galbeza") meta + ("quota" to quota) else meta))
    },
    route("POST", "/pictures") { json(obj("pictures" to pictureJson(upload(), true)), 201) },
    route("DELETE", "/pictures/{id}") {
        if (!me.photos.removeIf { it.id == p("id") }) throw ApiError(404, "NOT_FOUND", "no picture ${p("id")}")
        done()
    },
    // Selfie verification (BackendVerification.kt): the face-scan SDK's keys, a session token, the scan made for it.
    route("GET", "/pictures/verification/keys") { verificationKeys() },
    route("GET", "/pictures/verification/session_token") { verificationSessionToken() },
    route("POST", "/pictures/verification") { postPictureVerification() },
    route("GET", "/photos/{id}", authenticated = false) {
        val photo = state.members.values.flatMap { it.photos }.firstOrNull { it.id == p("id") }
            ?: throw ApiError(404, "NOT_FOUND", "no picture ${p("id")}")
        MockResponse().setHeader("Content-Type", photo.contentType).setBody(okio.Buffer().write(photo.bytes))
    },

    // Likes, visits, favourites, blocks
    route("POST", "/interactions") {
        for (interaction in body.list("interactions")) {
            state.interact(me, interaction.str("type"), interaction.str("rate_status"), state.member(interaction.str("links", "receiver")))
        }
        done()
    },
    route("GET", "/interactions") {
        if (query["direction"] == "received" && query["list"] in listOf("favorites", "visits")) state.seen[me.id to query["list"]!!] = state.now()
        interactionsJson(query["list"] ?: "favorites", query["direction"] ?: "received")
    },
    route("GET", "/interactions/exclusions/blacklist") { interactionsJson("blacklist", "sent") },
    route("PUT", "/interactions/exclusions/blacklist/{aboId}") { state.block(me, state.member(p("aboId"))); done() },
    route("PUT", "/interactions/exclusions/blacklist/{aboId}/infinitepolaris") { state.block(me, state.member(p("aboId"))); done() },
    route("DELETE", "/interactions/exclusions/blacklist/{aboId}") { state.unblock(me, state.member(p("aboId"))); done() },
    route("GET", "/interactions/counters") {
        json(obj("counters" to state.counters(me).mapValues { (_, total) -> obj("total" to total) }))
    },
    route("GET", "/interactions/favorites/mutuals") {
        val mutuals = state.members.values.filter { it.id != me.id && state.mutual(me.id, it.id) }
        json(obj("results" to mutuals.map { m ->
            val thread = state.threadWith(me.id, m.id)
            obj("member_id" to m.id, "nickname" to m.nickname, "age" to m.age(state.today()), "gender" to m.gender,
                "thread_id" to thread?.id, "thread_engaged" to (thread?.isConversation() == true),
                "main_picture" to m.photos.firstOrNull()?.let { pictureJson(it, true) }, "anonymized" to false, "online" to state.online(m))
        }))
    },

    // Threads, messages, invitations, super-messages
    route("POST", "/inbox/messages") {
        val message = body.objAt("messages") ?: throw ApiError(400, "BAD_REQUEST", "messages missing")
        val sent = state.send(me, state.member(message.str("links", "receiver", "id")), message.str("type") ?: "text",
            message.str("content") ?: throw ApiError(400, "BAD_REQUEST", "content missing"), message.str("channel"))
        json(obj("id" to sent.id, "thread_id" to sent.thread.id), 201)
    },
    route("GET", "/inbox/messages") {
        val other = state.member(query["aboid"])
        val messages = state.threadWith(me.id, other.id)?.messages?.reversed().orEmpty()
        val (page, meta) = pageOf(messages)
        json(obj("messages" to page.map { messageJson(it) }, "meta" to meta,
            "linked" to obj("members" to obj(other.id.toString() to memberJson(other)))))
    },
    route("PUT", "/inbox/threads/{threadId}/read") { state.read(me, p("threadId"), body.str("message_id")); done() },
    route("GET", "/inbox/threads/trustzone") { threadsJson { it.isConversation() || query["with_mutual"] == "1" && state.mutual(me.id, it.other(me.id)) } },
    route("GET", "/inbox/threads/mutual") { threadsJson { state.mutual(me.id, it.other(me.id)) } },
    route("GET", "/inbox/threads/invitations/sent") { threadsJson { it.isInvitationFor(it.other(me.id)) } },
    route("GET", "/inbox/threads/invitations") { invitationsJson { !it.isSuper() } },
    route("GET", "/inbox/threads/all_invitations") { invitationsJson { true } },
    route("GET", "/inbox/threads/super_message_invitations") { invitationsJson { it.isSuper() } },
    // Deletes the threads with the members named (comma-joined ids: ThreadReadApi.markThreadsRead).
    route("DELETE", "/inbox/threads/{aboIds}") { p("aboIds").split(",").forEach { state.deleteThread(me, state.member(it)) }; done() },
    route("POST", "/inbox/threads/{threadId}/decline") { state.decline(me, p("threadId"), body.str("content")); done() },
    route("GET", "/inbox/thread/{aboId}/rights") {
        val other = state.member(p("aboId"))
        json(obj("read" to obj("content" to true), "write" to obj(
            "conversation_quota" to obj("remaining" to me.superMessages),
            "ecomodel" to obj("current_message" to "authorized", "next_messages" to "authorized"),
            "blocked" to listOfNotNull("BLACKLISTED_BY_ME".takeIf { (me.id to other.id) in state.blocks },
                "BLACKLISTED_BY_OTHER".takeIf { (other.id to me.id) in state.blocks },
                // The other member declined the viewer's invitation (and wrote nothing since).
                "DECLINED_INVITATION".takeIf { state.threadWith(me.id, other.id)?.declinedBy?.contains(other.id) == true }),
            "mutual_should_open_conversation" to (state.mutual(me.id, other.id) && state.threadWith(me.id, other.id) == null),
        )))
    },
    route("GET", "/quotas/{type}") {
        if (p("type") != "GALBEZA") throw ApiError(404, "NOT_FOUND", "no quota ${p("type")}")
        json(obj("remaining" to me.superMessages))
    },

    // Saved searches, contact filter, boost, incognito
    route("GET", "/saved_searches") { json(obj("saved_searches" to me.savedSearches.map { savedSearchJson(it) })) },
    route("POST", "/saved_searches") {
        json(obj("saved_searches" to savedSearchJson(state.saveSearch(me, body.objAt("saved_searches") ?: emptyMap()))), 201)
    },
    route("PUT", "/saved_searches/{id}") {
        val id = p("id").toInt()
        if (me.savedSearches.none { it["id"] == id }) throw ApiError(404, "NOT_FOUND", "no saved search $id")
        state.saveSearch(me, body.objAt("saved_searches") ?: emptyMap(), id)
        done()
    },
    route("DELETE", "/saved_searches/{ids}") {
        val ids = p("ids").split(",").mapNotNull { it.toIntOrNull() }
        me.savedSearches.removeIf { it["id"] in ids }
        done()
    },
    route("POST", "/saved_searches/{id}/reset_counter") {
        val search = me.savedSearches.firstOrNull { it["id"] == p("id").toInt() } ?: throw ApiError(404, "NOT_FOUND", "no saved search")
        search["reset_at"] = state.now()
        done()
    },
    route("GET", "/contact_filters") { document("contact_filters", "contact_filters") },
    // The app sends the filter object itself (RetrofitContactFilterService.updateContactFilters).
    route("PUT", "/contact_filters") { store("contact_filters", body) },
    route("GET", "/boosts") {
        val status = query["status"] ?: "all"
        json(obj("boosts" to state.boosts(me).filter { status == "all" || it.status == status }.map {
            obj("status" to it.status, "max_use_date" to date(it.maxUse), "end_date" to date(it.end),
                "counters" to obj("notifications" to obj("total" to it.visits)))
        }))
    },
    route("POST", "/boosts/activation_requests") { state.activateBoost(me); done() },
    route("GET", "/incognito") { json(obj("incognito" to me.incognitos.lastOrNull()?.let { incognitoJson(it) })) },
    route("GET", "/incognito/list") { json(obj("incognitos" to me.incognitos.map { incognitoJson(it) })) },
    route("PUT", "/incognito") { state.setIncognito(me, body.bool("on") == true); done() },

    // Live rooms and social events
    route("GET", "/liveroom/rooms") {
        json(obj("start_date" to date(state.now()), "active" to true, "rooms" to state.rooms.values.map { room ->
            room.data + obj("active_participant_count" to room.participants.size, "status" to "open",
                "participants_preview" to room.participants.keys.mapNotNull { state.members[it]?.photos?.firstOrNull() }
                    .map { obj("picture" to "$base/photos/${it.id}") })
        }))
    },
    // The date area's live block: every room is open to the member, with who is in it now.
    route("GET", "/date/sections") {
        json(obj("live_rooms" to obj("is_active" to true, "for_you" to state.rooms.values.map { room ->
            val inRoom = room.participants.keys.mapNotNull(state.members::get)
            obj("id" to room.id, "title" to room.data["title"], "background" to room.data["image"], "logo" to room.data["image"],
                "live_badge" to "light", "attendees" to obj("count" to inRoom.size, "list" to inRoom.map {
                    obj("url" to it.photos.firstOrNull()?.let { p -> "$base/photos/${p.id}" }, "gender" to it.gender.orEmpty())
                }))
        }), "blind2date" to blind2dateSection()))
    },
    route("POST", "/liveroom/join/{roomId}") {
        state.speedDating.rooms[p("roomId")]?.let { return@route joinBlindDate(it) }
        val token = state.joinRoom(me, p("roomId"))
        json(obj("provider_user_token" to token, "provider_room_id" to p("roomId"), "public_room_title" to state.rooms[p("roomId")]!!.data["title"]))
    },
    // A blind date is left by its id, or by the provider token she joined it with (the app names the link's id).
    route("POST", "/liveroom/leave/{roomId}") {
        val token = body.str("provider_user_token")
        (state.speedDating.rooms[p("roomId")] ?: state.speedDating.rooms.values.firstOrNull { token != null && it.joined[me.id] == token })
            ?.let { leaveBlindDate(it) } ?: run { state.leaveRoom(me, p("roomId")); done() }
    },
    route("GET", "/liveroom/rooms/{roomId}/attendees") {
        state.speedDating.rooms[p("roomId")]?.let { return@route blindDateAttendees(it) }
        val room = state.rooms[p("roomId")] ?: throw ApiError(404, "NOT_FOUND", "no room")
        json(obj("attendees" to room.participants.keys.mapNotNull(state.members::get).map { memberJson(it) }))
    },
    route("GET", "/social_events") {
        val (registered, upcoming) = state.events.values.partition { me.id in it.attendees }
        json(obj("social_events" to upcoming.map { eventJson(it) }, "registered_events" to registered.map { eventJson(it) },
            "has_sub_price" to false))
    },
    route("GET", "/social_events/{eventId}") { json(obj("social_events" to listOf(eventDetailJson(state.event(p("eventId")))))) },
    route("GET", "/social_events/{eventId}/attendees") {
        val event = state.event(p("eventId"))
        val (members, meta) = pageOf(event.attendees.keys.mapNotNull(state.members::get))
        json(obj("members" to members.map { memberJson(it) }, "meta" to meta))
    },
    route("PUT", "/social_events/{eventId}/participation") { state.attend(me, state.event(p("eventId")), body.list("invited_friends")); done() },
    // The order of an event participation product; kept as the member's last order.
    route("POST", "/command/product") { store("command_product", body) },
    route("PATCH", "/social_events/{eventId}/unsubscribe") { state.unattend(me, state.event(p("eventId"))); done() },
    // Live area: voice prompts, live video rooms, speed dating
    route("POST", "/audio/me") { json(uploadAudio(), 201) },
    route("POST", "/lobby/join") { joinLobby() },
    route("POST", "/lobby/leave") { leaveLobby() },
    route("POST", "/liveroom/rooms/{roomId}/choices") { chooseInBlindDate(blindDate()) },
    route("GET", "/liveroom/rooms/{roomId}/match") { blindDateMatch(blindDate()) },
    // Onboarding and settings area: the auto-renewal of the member's pass. A pass exists only where a test put one
    // (documents["pass"]): billing is not rebuilt.
    route("GET", "/payment/subscriptions/auto_renewal") {
        val status = (me.documents["pass"] as? Map<*, *>)?.get("auto_renewal") as? String ?: "inactive"
        json(obj("status" to status, "is_cancellable" to (status == "activated")))
    },
    route("POST", "/payment/subscriptions/auto_renewal/cancel") { autoRenewal("activated", "cancelled", body.str("reason")) },
    route("POST", "/payment/subscriptions/auto_renewal/reactivate") { autoRenewal("cancelled", "activated", null) },
    // Profile (pseudo/city edit): the geo service's places of the data file, by id or by the place search's provider id.
    route("GET", "/geo/places/{id}") { json(obj("places" to state.places.firstOrNull { it.str("id") == p("id") })) },
    route("GET", "/geo/places") { json(obj("places" to state.places.filter { it.str("provider_place_id") == query["provider_place_id"] })) },
    // Onboarding area: the verticals (other sites) the member may be shown on, as the profile capture's sharing steps set them.
    route("GET", "/vertical/visibilities") { document("vertical_visibilities") },
    route("PUT", "/vertical/visibilities") {
        store("vertical_visibilities", (me.documents["vertical_visibilities"] as List<*>).map { vertical ->
            val name = (vertical as Map<*, *>)["name"] as String
            vertical + (if (name in body) mapOf("value" to body[name]) else emptyMap())
        })
    },
    // Calls area: one-to-one audio/video calls between matches, the conversation's call buttons, call interests (audio, video; none until set).
    route("GET", "/inbox/threads/{memberId}/features") { threadFeatures(state.member(p("memberId"))) },
    route("POST", "/videochat/create") { createCall() },
    route("POST", "/videochat/join/{callId}") { joinCall() },
    route("POST", "/videochat/leave/{callId}") { leaveCall() },
    route("POST", "/videochat/decline/{callId}") { declineCall() },
    route("POST", "/videochat/consent") { callConsent() },
    route("GET", "/videochat/{aboId}/rights") { callRights(state.member(p("aboId"))) },
    route("GET", "/videochat/{callId}") { callInfos() },
    route("GET", "/interests") { json(obj("interests" to (me.documents["interests"] ?: emptyList<Any>()))) },
    route("PATCH", "/interests") { store("interests", body["interests"]) },
    // Search criteria (inbox helper): the feature rights asked for, each held while the member has a pass.
    route("GET", "/rights") {
        json(obj("rights" to query["include"].orEmpty().split(",").filter { it.isNotEmpty() }
            .map { obj("name" to it.uppercase(), "isEligible" to (me.documents["pass"] != null)) }))
    },
    // Song area: the member's favourite song, and the Spotify Web API's stand-in (SpotifyWebApi.kt).
    route("PUT", "/songs/favorite") { store("songs", obj("favorite" to body["songs"])) },
    route("DELETE", "/songs/favorite") { store("songs", null) },
    route("POST", "/api/token", authenticated = false) { spotifyToken() },
    route("GET", "/v1/search/") { spotifySearch() },
    route("GET", "/v1/tracks/{id}") { spotifyTrack() },
    // Super message onboarding: the products on offer, the pass while the member holds none, and the products of the
    // member's catalog in the data file (a special offer of the pass, the rescue of a failed payment).
    route("GET", "/catalog/eligibility") {
        json(obj("catalog" to obj("categories" to listOf("pass").filter { me.documents["pass"] == null }.associateWith { obj("name" to it) } +
            me.documents["catalog"].objAt().orEmpty())))
    },
    // Place search: the Algolia Places stand-in (AlgoliaPlaces.kt), which checks its own keys.
    route("POST", "/1/places/query", authenticated = false) { algoliaPlacesQuery() },
    // GIFs: the Giphy API's stand-in (GiphyApi.kt), which checks its own key, and the GIFs' images.
    route("GET", "/v1/gifs/search", authenticated = false) { giphySearch() },
    route("GET", "/v1/gifs/{id}", authenticated = false) { giphyGif() },
    route("GET", "/media/{id}/200.gif", authenticated = false) { giphyImage() },
)

/** Moves the member's pass from one auto-renewal status to the next; without such a pass the call conflicts. */
@Suppress("UNCHECKED_CAST")
private fun Call.autoRenewal(from: String, to: String, reason: String?): MockResponse {
    val pass = me.documents["pass"] as? MutableMap<String, Any?>
    if (pass?.get("auto_renewal") != from) throw ApiError(409, "CONFLICT", "auto-renewal is not $from")
    pass["auto_renewal"] = to
    pass["cancellation_reason"] = reason
    return done()
}

/** Stores the "file" part of a multipart upload as the member's photo; the first one is the main one. */
private fun Call.upload(): Photo {
    val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
    if (boundary.isNullOrEmpty()) throw ApiError(400, "BAD_REQUEST", "multipart expected")
    val parts = mutableMapOf<String, Pair<String?, ByteArray>>()
    MultipartReader(request.body, boundary).use { reader ->
        while (true) {
            val part = reader.nextPart() ?: break
            val name = part.headers["Content-Disposition"]?.substringAfter("name=\"", "")?.substringBefore('"').orEmpty()
            parts[name] = part.headers["Content-Type"] to part.body.readByteArray()
        }
    }
    val (contentType, bytes) = parts["file"] ?: throw ApiError(400, "BAD_REQUEST", "file missing")
    val photo = Photo(java.util.UUID.randomUUID().toString(), me.id, parts["type"]?.second?.decodeToString(), bytes,
        contentType ?: "image/jpeg", state.now())
    me.photos += photo
    return photo
}

/** A page of a list (page/per_page or offset/limit) and its meta, with the next page's path. */
fun <T> Call.pageOf(items: List<T>): Pair<List<T>, Obj> {
    val size = (query["per_page"] ?: query["limit"])?.toIntOrNull() ?: 20
    val from = query["offset"]?.toIntOrNull() ?: (((query["page"]?.toIntOrNull() ?: 1) - 1) * size)
    val next = if (from + size < items.size) {
        val nextQuery = query + if ("offset" in query) mapOf("offset" to "${from + size}") else mapOf("page" to "${from / size + 2}")
        path + "?" + nextQuery.entries.joinToString("&") { (k, v) -> "$k=${java.net.URLEncoder.encode(v, "UTF-8")}" }
    } else null
    return items.drop(from).take(size) to obj("page" to "${from / size + 1}", "per_page" to "$size", "total" to items.size,
        "links" to obj("next" to next))
}
