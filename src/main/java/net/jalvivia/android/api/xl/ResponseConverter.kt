package net.jalvivia.android.api.xl

import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger

/**
 * The logging body converter ([api.response.LoggingConverter]) and the two loggers it reports to,
 * under the names RetrofitLiveService and RetrofitPromotionsService use.
 */
typealias ResponseConverter<T> = api.response.LoggingConverter<T>

object ResponseKind {
    val JSON: (Throwable) -> Unit = BodyErrorLogger
}

object ErrorKind {
    val API: (Throwable) -> Unit = NetworkErrorLogger
}
