package api.response

/**
 * The endpoint interfaces' name for the one response type, [Response2].
 */
typealias ApiResponse<T> = Response2<T>
