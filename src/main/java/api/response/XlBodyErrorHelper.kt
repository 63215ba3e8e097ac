package api.response

import net.jalvivia.android.api.xl.models.apixl.XLResultErrors

/**
 * Try to convert the error (Json object) into an ApiErrorCode. If not possible, NULL ApiErrorCode is returned
 */
fun XLResultErrors.fromErrors(): ApiErrorCode {
    // Only the first error is looked at; a null or empty list falls through to NULL.
    val firstError = errors?.firstOrNull();
    if (firstError != null) {
        for (code in ApiErrorCode.values()) {
            // An empty code matches the NULL constant, whose code is the empty string.
            if (code.code.equals(firstError.code)) {
                return code
            }
        }
    }
    return ApiErrorCode.NULL
}

object XlBodyErrorHelper {
    @JvmStatic
    fun fromErrors(errors: XLResultErrors): ApiErrorCode = errors.fromErrors()
}
