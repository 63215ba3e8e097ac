/*
 * Outcome of an operation: an error carrying its message, initial, or done.
 */
package result

sealed class Result {
    data class Error(val message: String) : Result()
    object Initial : Result()
    object Done : Result()
}
