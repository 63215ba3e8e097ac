/*
 * Moshi adapter that converts LocalDateTime to and from ISO local date-time strings. Parse
 * failures go to the supplied logger and decode as null instead of failing the whole document.
 */
package api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

public class LocalDateTimeAdapter(

    private val logger: (Throwable) -> Unit
) : JsonAdapter<LocalDateTime>()
{
    companion object
    {
        val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    }

    @Synchronized
    override fun fromJson(reader: JsonReader): LocalDateTime? = if(reader.peek() == JsonReader.Token.NULL)
        {
            // Consumes the JSON null token so the reader stays positioned correctly, and yields
            // null.
            reader.nextNull()

        } else try
        {
            // A string carrying an offset, or malformed in any way, throws DateTimeParseException
            // and lands in the catch below.
            LocalDateTime.parse(reader.nextString(), formatter)

        } catch(e: DateTimeParseException)
        {
            logger(e)
            null
        }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: LocalDateTime?)
    {
        if(value == null)
        {
            writer.nullValue()
        } else try
        {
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
