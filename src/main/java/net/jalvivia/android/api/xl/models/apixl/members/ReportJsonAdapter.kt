/*
 * Converts Report objects to and from JSON objects with the keys "reason" and "attachments",
 * handing each value to an adapter obtained from the Moshi instance. Reading records in a bit mask
 * which default-capable parameters arrived. It then calls either the plain constructor or a
 * reflectively found defaults constructor, which is cached for later reads. Writing always emits
 * both keys in the same order.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class ReportJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Report>() {
  /**
   * selectName returns the index in this list: 0 for reason and 1 for attachments, which the when
   * branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reason", "attachments")

  private val reasonAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reason")

  private val attachmentsAdapter: JsonAdapter<List<Attachment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Attachment::class.java), emptySet(),
      "attachments")

  @Volatile
  private var constructorRef: Constructor<Report>? = null

  /**
   * Capacity 28 is exactly the length of "GeneratedJsonAdapter(Report)".
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Report").append(')') }

  public override fun fromJson(reader: JsonReader): Report {
    var reason: String? = null
    var attachments: List<Attachment>? = null
    // A set bit marks a parameter to be defaulted; only attachments (bit 1) is tracked, so reason
    // must always come from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reason = reasonAdapter.fromJson(reader)
          // A present but null value fails here, while an absent key fails after the loop with
          // missingProperty.
          if (reason == null) {
            throw unexpectedNull("reason", "reason", reader)
          }
        }
        1 -> {
          attachments = attachmentsAdapter.fromJson(reader)
          if (attachments == null) {
            throw unexpectedNull("attachments", "attachments", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("DEPRECATION")
    return if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      Report(
        reason = reason ?: throw missingProperty("reason", "reason", reader),
        attachments = attachments as List<Attachment>
      )
    } else {
      // Otherwise attachments was absent: the defaults constructor takes the mask plus a marker
      // argument and lets Report supply that parameter's default.
      val localConstructor = constructorRef ?: Report::class.java.getDeclaredConstructor(
          String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          reason ?: throw missingProperty("reason", "reason", reader),
          attachments,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: Report?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    reasonAdapter.toJson(writer, value.reason)
    writer.name("attachments")
    attachmentsAdapter.toJson(writer, value.attachments)
    writer.endObject()
  }
}
