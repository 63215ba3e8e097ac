package api.response

/**
 * The repositories' name for the one response type, [Response2].
 */
typealias Response<T> = Response2<T>
