/*
 * Converts a dated block to and from a JSON object with six required keys. It delegates each value
 * to a Moshi adapter that it looks up once when the adapter is built: strings for id,
 * OffsetDateTime for both dates, and the nested configuration, background and attendees types.
 * fromJson collects each value into a local variable, skips unknown keys, and builds the block
 * only after the object has closed. Because no field has a default, no constructor mask is needed.
 * toJson writes the six keys in declaration order.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class JsonDateAreaEvvaNixBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonDateAreaEvvaNixBlock>() {

  /**
   * The position of each name is the index that selectName returns, and the branches below rely on
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "start_date", "end_date",
      "instance_configuration", "background", "attendees")

  /**
   * Only id is a string here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  /**
   * Both dates share this adapter. The lookup runs when this adapter is constructed, so the Moshi
   * instance must already be able to supply an adapter for OffsetDateTime at that point.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "start_date")

  /**
   * These nested adapters are each resolved once and reused for every block, so their parsing
   * rules come from whatever Moshi returns for those types.
   */
  private val instanceConfigurationAdapter: JsonAdapter<JsonEvvaNixConfiguration> =
      moshi.adapter<JsonEvvaNixConfiguration>(JsonEvvaNixConfiguration::class.java, emptySet(),
          "instance_configuration")

  private val backgroundAdapter: JsonAdapter<JsonDateAreaBlockBackground> =
      moshi.adapter<JsonDateAreaBlockBackground>(JsonDateAreaBlockBackground::class.java, emptySet(),
          "background")

  private val attendeesAdapter: JsonAdapter<JsonDateAreaBlockAttendees> =
      moshi.adapter<JsonDateAreaBlockAttendees>(JsonDateAreaBlockAttendees::class.java, emptySet(),
          "attendees")

  override fun fromJson(reader: JsonReader): JsonDateAreaEvvaNixBlock {
    // If the input is not a JSON object, this call throws before any field is read.
    reader.beginObject()
    var id: String? = null
    var startDate: OffsetDateTime? = null
    var endDate: OffsetDateTime? = null
    var instanceConfiguration: JsonEvvaNixConfiguration? = null
    var background: JsonDateAreaBlockBackground? = null
    var attendees: JsonDateAreaBlockAttendees? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any key throws at once and names the key. A repeated key overwrites the
        // value read earlier.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> startDate = offsetDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("start_date", "start_date", reader)
        2 -> endDate = offsetDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("end_date", "end_date", reader)
        3 -> instanceConfiguration = instanceConfigurationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("instance_configuration", "instance_configuration", reader)
        4 -> background = backgroundAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("background", "background", reader)
        5 -> attendees = attendeesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("attendees", "attendees", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys, including nested objects and arrays, are skipped whole, which keeps the
          // read position aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order, so when several keys are missing, the first one
    // reported is id. The two dates are taken as given, and nothing compares start_date with
    // end_date.
    return JsonDateAreaEvvaNixBlock(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        start_date = startDate ?: throw Util.missingProperty("start_date", "start_date",
            reader),
        end_date = endDate ?: throw Util.missingProperty("end_date", "end_date", reader),
        instance_configuration = instanceConfiguration ?: throw
            Util.missingProperty("instance_configuration", "instance_configuration", reader),
        background = background ?: throw Util.missingProperty("background", "background",
            reader),
        attendees = attendees ?: throw Util.missingProperty("attendees", "attendees", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsonDateAreaEvvaNixBlock?) {
    if (value_ == null) {
      // Null is rejected here, and callers that need a JSON null wrap the adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each nested value is written by its own adapter between its name and the next name, so a
    // failure in one leaves the object unfinished.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("start_date")
    offsetDateTimeAdapter.toJson(writer, value_.start_date)
    writer.name("end_date")
    offsetDateTimeAdapter.toJson(writer, value_.end_date)
    writer.name("instance_configuration")
    instanceConfigurationAdapter.toJson(writer, value_.instance_configuration)
    writer.name("background")
    backgroundAdapter.toJson(writer, value_.background)
    writer.name("attendees")
    attendeesAdapter.toJson(writer, value_.attendees)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(JsonDateAreaEvvaNixBlock)"
}
