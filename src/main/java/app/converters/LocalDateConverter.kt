package app.converters

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import wp.f_2
import wp.z_2

/**
 * Translator for converting LocalDate to and from [String]
 */
class LocalDateConverter {
    /**
     * Writes zero-padded ISO yyyy-MM-dd; parse throws DateTimeParseException on any other shape.
     */
    @z_2
    fun format(value: LocalDate): String = DateTimeFormatter.ISO_LOCAL_DATE.format(value)

    @f_2
    fun parse(value: String): LocalDate = LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
}
