package http

/**
 * OkHttp's OkHttpClient under the name the callers import.
 */
typealias HttpClient = okhttp3.OkHttpClient
