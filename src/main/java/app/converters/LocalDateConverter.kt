/*
 * Moshi adapter that writes a LocalDate as ISO-8601 year-month-day text and parses only that form
 * back, throwing DateTimeParseException otherwise.
 */
package app.converters

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Translator for converting LocalDate to and from [String]
 */
class LocalDateConverter {
    @ToJson
    fun format(value: LocalDate): String = DateTimeFormatter.ISO_LOCAL_DATE.format(value)

    @FromJson
    fun parse(value: String): LocalDate = LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
}
