package http

/**
 * OkHttp's Request under the name the callers import.
 */
typealias Request = okhttp3.Request
