/*
 * Maps a status code to its category by its hundreds range, so 404 gives CLIENT_ERROR.
 */
package http

object HttpStatus {

    @JvmStatic
    fun fromStatusCode(statusCode: Int): HttpStatusCategory = when {
        statusCode in 100..199 -> HttpStatusCategory.INFORMATIONAL
        statusCode in 200..299 -> HttpStatusCategory.SUCCESS
        statusCode in 300..399 -> HttpStatusCategory.REDIRECTION
        statusCode in 400..499 -> HttpStatusCategory.CLIENT_ERROR
        // Anything outside 100..599, such as 600, falls through to UNDEFINED.
        statusCode in 500..599 -> HttpStatusCategory.SERVER_ERROR
        else -> HttpStatusCategory.UNDEFINED
    }

}
