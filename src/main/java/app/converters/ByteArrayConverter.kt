package app.converters

import wp.f_2
import wp.z_2

/**
 * Translator for converting ByteArray to and from [String]
 */
class ByteArrayConverter {
    /**
     * Both directions must use the same charset, or a round trip corrupts the bytes.
     */
    @z_2
    fun format(data: ByteArray): String = String(data, uw.f_2.b)

    @f_2
    fun parse(data: String): ByteArray = data.toByteArray(uw.f_2.b)
}
