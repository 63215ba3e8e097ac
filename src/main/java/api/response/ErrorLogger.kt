package api.response

/**
 * The two converter error loggers, under the names the services import them by.
 */
object ErrorLogger {
    val BodyErrorLogger: (Throwable) -> Unit = api.response.BodyErrorLogger
    val NetworkErrorLogger: (Throwable) -> Unit = api.response.NetworkErrorLogger
}
