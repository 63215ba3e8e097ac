package http

/**
 * OkHttp's Response under the name the callers import.
 */
typealias RawResponse = okhttp3.Response
