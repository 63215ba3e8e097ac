/*
 * Guesses whether a buffer holds text by checking up to 16 code points from a copy of its first 64
 * bytes, leaving the buffer unread.
 */
package text

import buffer.Buffer
import java.io.EOFException

internal fun Buffer.isProbablyUtf8(): Boolean = try {
    val prefix = Buffer()
    val byteCount = size.coerceAtMost(64)
    copyTo(prefix, 0, byteCount)

    var end = 16
    var i = 0
    while (i < end && !prefix.exhausted()) {
        val codePoint = prefix.readUtf8CodePoint()
        // Non-whitespace control characters suggest binary data.
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
            return false
        }
        i++
    }
    true
} catch (_: EOFException) {
    false
}
