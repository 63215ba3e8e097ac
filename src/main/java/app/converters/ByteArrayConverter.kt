package app.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Translator for converting ByteArray to and from [String]
 */
class ByteArrayConverter {
    /**
     * Both directions must use the same charset, or a round trip corrupts the bytes.
     */
    @ToJson
    fun format(data: ByteArray): String = String(data, Charsets.UTF_8)

    @FromJson
    fun parse(data: String): ByteArray = data.toByteArray(Charsets.UTF_8)
}
