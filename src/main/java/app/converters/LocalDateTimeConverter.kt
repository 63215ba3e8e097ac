/*
 * Moshi adapter mapping LocalDateTime to and from ISO-8601 local date-time text; parsing fails on
 * input that carries an offset or zone.
 */
package app.converters

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Translator for converting LocalDateTime to and from [String]
 */
class LocalDateTimeConverter {
    @ToJson
    fun format(value: LocalDateTime): String = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)

    @FromJson
    fun parse(value: String): LocalDateTime = LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
}
