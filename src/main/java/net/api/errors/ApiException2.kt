package net.api.errors

/**
 * The event gateway answered with an error; [code] is the HTTP status it reported.
 */
class ApiException2(
    val code: Int,
    val error: String?,
    val requestId: String?
) : Exception("$code $error (request $requestId)")
