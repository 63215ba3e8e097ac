/*
 * A stand-in for the Giphy API (api.giphy.com and its media host), the outside server that the
 * conversation's GIF search and GIF messages call. The backend replacement serves its routes (the GIF
 * group at the end of Backend.kt's routes) over the few GIFs of giphy-gifs.json: the search (every word
 * of q among the title's words and the tags), a GIF by its id, both only for the api_key in [giphyApiKey],
 * and each GIF's image, a 200x200 GIF of one colour in two identical frames (resources giphy/<id>.gif).
 * The app is pointed at it by the setting inbox.giphy.detail.GiphyViewModelModule.apiBaseUrl.
 */
package backend

import okhttp3.mockwebserver.MockResponse

/** The api key the app was given (the app's own setting): none is accepted until it is set. */
@Volatile var giphyApiKey: String? = null

/** Test-only switch: the next search for this query answers a second late, after the searches sent after it; it is then cleared. */
@Volatile var giphySlowQuery: String? = null

private val gifs: List<Obj> by lazy {
    Json.parse(Backend::class.java.getResource("/giphy-gifs.json")!!.readText()).list("gifs").map { it as Obj }
}

private fun Call.gifJson(gif: Obj): Obj {
    val id = gif.str("id")
    return obj("type" to "gif", "id" to id, "title" to gif.str("title"), "rating" to "g",
        "images" to obj("fixed_height" to obj("url" to "$base/media/$id/200.gif", "height" to "200", "width" to "200")))
}

private fun Call.checkApiKey() {
    if (giphyApiKey == null || query["api_key"] != giphyApiKey) throw ApiError(401, "UNAUTHORIZED", "invalid api_key")
}

/** GET /v1/gifs/search?q=&api_key=: the GIFs whose title words or tags hold every word of q. */
fun Call.giphySearch(): MockResponse {
    checkApiKey()
    val words = query["q"].orEmpty().lowercase().split(" ").filter { it.isNotBlank() }
    val found = gifs.filter { gif ->
        val known = gif.str("title").orEmpty().lowercase().split(" ") + gif.list("tags").map { it.toString() }
        words.isNotEmpty() && words.all { it in known }
    }
    return json(obj("data" to found.map { gifJson(it) },
        "pagination" to obj("total_count" to found.size, "count" to found.size, "offset" to 0),
        "meta" to obj("status" to 200, "msg" to "OK")))
        .apply { if (query["q"] == giphySlowQuery) setHeadersDelay(1, java.util.concurrent.TimeUnit.SECONDS).also { giphySlowQuery = null } }
}

/** GET /v1/gifs/{gif_id}?api_key=. */
fun Call.giphyGif(): MockResponse {
    checkApiKey()
    val gif = gifs.firstOrNull { it.str("id") == p("id") } ?: throw ApiError(404, "NOT_FOUND", "no GIF ${p("id")}")
    return json(obj("data" to gifJson(gif), "meta" to obj("status" to 200, "msg" to "OK")))
}

/** GET /media/{id}/200.gif: the GIF's image. */
fun Call.giphyImage(): MockResponse {
    val image = Backend::class.java.getResource("/giphy/${p("id")}.gif") ?: throw ApiError(404, "NOT_FOUND", "no GIF ${p("id")}")
    return MockResponse().setHeader("Content-Type", "image/gif").setBody(okio.Buffer().write(image.readBytes()))
}
