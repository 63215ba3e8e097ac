package http

/**
 * OkHttp's Interceptor under the name the callers import.
 */
typealias Interceptor = okhttp3.Interceptor
