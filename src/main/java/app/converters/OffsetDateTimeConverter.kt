package app.converters

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import wp.f_2
import wp.z_2

/**
 * Translator for converting OffsetDateTime to and from [String]
 */
class OffsetDateTimeConverter {
    /**
     * Keeps the offset in the text, such as +02:00 or Z, so parse restores it exactly.
     */
    @z_2
    fun format(value: OffsetDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)

    @f_2
    fun parse(value: String): OffsetDateTime = OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
