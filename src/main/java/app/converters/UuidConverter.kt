package app.converters

import java.util.UUID
import wp.f_2
import wp.z_2

/**
 * Translator for converting UUID to and from [String]
 */
class UuidConverter {
    @z_2
    fun format(uuid: UUID): String = uuid.toString()

    /**
     * Throws IllegalArgumentException on malformed text; format writes lowercase hyphenated form.
     */
    @f_2
    fun parse(s: String) = UUID.fromString(s)
}
