package app.converters

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import wp.f_2
import wp.z_2

/**
 * Translator for converting LocalDateTime to and from [String]
 */
class LocalDateTimeConverter {
    /**
     * ISO text with no offset; the fraction of a second is printed only when it is non-zero.
     */
    @z_2
    fun format(value: LocalDateTime): String = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)

    @f_2
    fun parse(value: String): LocalDateTime = LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
}
