package api.response

/**
 * The services' name for the one response type, [Response2].
 */
typealias XlResponse<T> = Response2<T>
