/*
 * Moshi adapter mapping OffsetDateTime to and from ISO-8601 text with its UTC offset kept as
 * given; input lacking an offset fails.
 */
package app.converters

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Translator for converting OffsetDateTime to and from [String]
 */
class OffsetDateTimeConverter {
    @ToJson
    fun format(value: OffsetDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)

    @FromJson
    fun parse(value: String): OffsetDateTime = OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
