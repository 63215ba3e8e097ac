/*
 * Moshi adapter that converts OffsetDateTime to and from strings with a numeric offset. Decoded
 * values are shifted to UTC, and parse failures go to the logger and decode as null.
 */
package api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

public class OffsetDateTimeAdapter(

    private val logger: (Throwable) -> Unit
) : JsonAdapter<OffsetDateTime>()
{
    companion object
    {
        // Pattern letter Z writes the offset without a colon, such as +0200. The pattern has no
        // fraction field, so a string with fractional seconds fails to parse.
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    }

    @Synchronized
    override fun fromJson(reader: JsonReader): OffsetDateTime? = if(reader.peek() == JsonReader.Token.NULL)
        {
            reader.nextNull()

        } else try
        {
            // Converting to UTC keeps the instant: 10:00 at +0200 becomes 08:00 at +0000.
            OffsetDateTime.parse(reader.nextString(), formatter).withOffsetSameInstant(ZoneOffset.UTC)

        } catch(e: DateTimeParseException)
        {
            logger(e)
            null
        }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: OffsetDateTime?)
    {
        if(value == null)
        {
            writer.nullValue()
        } else try
        {
            // The value is written in its own offset, not converted to UTC first.
            val formatted = formatter.format(value)

            if(formatted == null)
            {
                writer.nullValue()
            } else
            {
                writer.value(formatted)
            }
        } catch(e: DateTimeParseException)
        {
            logger(e)
            writer.nullValue()
        }
    }
}
