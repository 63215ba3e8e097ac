package rtc.stacktrace.error

import io.hce.rtcengine.HceError

/**
 * An RTC service call answered with an error: the HTTP status, the server's error code and its
 * mapping to an HceError code.
 */
class ServiceException(
    val statusCode: Int,
    val errorCode: String?,
    message: String,
    val errorType: HceError.Code,
    val description: String?
) : Exception(message)
