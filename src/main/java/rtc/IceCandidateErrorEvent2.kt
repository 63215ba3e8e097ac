/*
 * Reports a candidate error with address, port, url, numeric code and text.
 */
package rtc

data class IceCandidateErrorEvent2(
    val address: String,
    val port: Int,
    val url: String,
    val errorCode: Int,
    val errorText: String
)
