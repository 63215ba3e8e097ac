package app.converters

import java.util.UUID
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Translator for converting UUID to and from [String]
 */
class UuidConverter {
    @ToJson
    fun format(uuid: UUID): String = uuid.toString()

    /**
     * Throws IllegalArgumentException on malformed text; format writes lowercase hyphenated form.
     */
    @FromJson
    fun parse(s: String) = UUID.fromString(s)
}
