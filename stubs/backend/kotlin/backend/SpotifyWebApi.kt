/*
 * A stand-in for the Spotify Web API (accounts.spotify.com and api.spotify.com), an outside server
 * that the song picker and the song player call. The backend replacement serves its routes (the song
 * group at the end of Backend.kt's routes) over the small track list of spotify-tracks.json:
 * client-credentials tokens, track search (every word of q in the title or the artist, paged by
 * offset/limit with a next link) and a track by its id. The app is pointed at it by the settings
 * network.spotify.SpotifyApiClient.apiBaseUrl and AccountsApiClient.accountsBaseUrl.
 */
package backend

import okhttp3.mockwebserver.MockResponse

/** Test-only switch: the next search for this query answers a second late, after the searches sent after it; it is then cleared. */
@Volatile var spotifySlowQuery: String? = null

private val tracks: List<Obj> by lazy {
    Json.parse(Backend::class.java.getResource("/spotify-tracks.json")!!.readText()).list("tracks").map { track ->
        val id = track.str("id")!!
        obj("id" to id, "name" to track.str("name"), "uri" to "spotify:track:$id",
            "preview_url" to "https://p.scdn.co/mp3-preview/$id", "album" to obj("images" to emptyList<Any>()),
            "artists" to listOf(obj("name" to track.str("artist"))),
            "external_urls" to obj("spotify" to "https://open.spotify.com/track/$id"))
    }
}

/** POST /api/token: a token for the app's client credentials (Basic), as the backend issues its own. */
fun Call.spotifyToken(): MockResponse {
    if (request.getHeader("Authorization")?.startsWith("Basic ") != true || body["grant_type"] != "client_credentials") {
        throw ApiError(400, "invalid_client", "client credentials expected")
    }
    return json(tokenJson(state.anonymous()))
}

/** GET /v1/search/?type=track&q=: the tracks whose title or artist holds every word of q. */
fun Call.spotifySearch(): MockResponse {
    val q = query["q"].orEmpty()
    val words = q.lowercase().split(" ").filter { it.isNotBlank() }
    val found = tracks.filter { track ->
        val text = "${track.str("name")} ${track.list("artists").joinToString(" ") { it.str("name").orEmpty() }}".lowercase()
        words.isNotEmpty() && words.all { it in text }
    }
    val limit = query["limit"]?.toIntOrNull() ?: 20
    val offset = query["offset"]?.toIntOrNull() ?: 0
    val next = if (offset + limit < found.size) {
        "$base/v1/search/?type=track&q=${java.net.URLEncoder.encode(q, "UTF-8")}&offset=${offset + limit}&limit=$limit"
    } else null
    return json(obj("tracks" to obj("items" to found.drop(offset).take(limit), "next" to next, "total" to found.size)))
        .apply { if (q == spotifySlowQuery) setHeadersDelay(1, java.util.concurrent.TimeUnit.SECONDS).also { spotifySlowQuery = null } }
}

/** GET /v1/tracks/{id}. */
fun Call.spotifyTrack(): MockResponse =
    json(tracks.firstOrNull { it.str("id") == p("id") } ?: throw ApiError(404, "NOT_FOUND", "no track ${p("id")}"))
