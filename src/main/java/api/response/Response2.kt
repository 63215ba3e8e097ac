package api.response

import net.jalvivia.android.api.xl.models.apixl.XLResultErrors

data class Response2<out T>(
        val status: Int,
        val body: T?,
        val headers: Map<String, List<String>> = emptyMap(),
        val errorBody: XLResultErrors? = null,
        val cause: Throwable? = null
) {
    fun isSuccessful() = status in 200..299

    override fun toString() =
            "Response(code=$status, body=$body, headers=$headers, errorBody=$errorBody, cause=$cause)"
}
