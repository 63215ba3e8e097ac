/*
 * Wraps a payload of type T with a status code, plus an optional message and info text.
 */
package io.hce.rtcengine.net.data

data class ResData<T>(
    val data: T,
    val message: String?,
    val code: String,
    val info: String?,
) {
    /**
     * These are the known code values, but code stays a plain String, so other values can still
     * arrive.
     */
    companion object {
        const val CODE_SUCCESS = "SUCCESS"
        const val CODE_ERROR = "ERROR"
        const val CODE_INVALID_ACCESS = "INVALID_ACCESS"
        const val CODE_NO_RESOURCE = "NO_RESOURCE"
    }

    override fun toString(): String {
        return "ResData(data=$data, message=$message, code=$code, info=$info)"
    }
}
