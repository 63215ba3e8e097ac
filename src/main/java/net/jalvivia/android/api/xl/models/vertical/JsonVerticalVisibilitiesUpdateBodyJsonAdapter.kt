/*
 * Maps JsonVerticalVisibilitiesUpdateBody to and from an object keyed "senior" and "solo", using
 * one nullable Boolean adapter for both. fromJson tracks the keys it sees in a mask, which decides
 * between the plain constructor and a cached reflective one that fills in defaults. toJson writes
 * both keys in that order.
 */
package net.jalvivia.android.api.xl.models.vertical

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonVerticalVisibilitiesUpdateBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonVerticalVisibilitiesUpdateBody>() {
  /**
   * These are the JSON names, not the property names; their positions give the branch numbers 0
   * and 1 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("senior", "solo")

  /**
   * One boxed Boolean adapter serves both properties, so changing its type affects both keys.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "verticalVisibilitySenior")

  @Volatile
  private var constructorRef: Constructor<JsonVerticalVisibilitiesUpdateBody>? = null

  override fun toString(): String = "GeneratedJsonAdapter(JsonVerticalVisibilitiesUpdateBody)"

  override fun fromJson(reader: JsonReader): JsonVerticalVisibilitiesUpdateBody {
    var verticalVisibilitySenior: Boolean? = null
    var verticalVisibilitySolo: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          verticalVisibilitySenior = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          verticalVisibilitySolo = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only "solo" clears bit 1 alone, giving 0xfffffffe. That does not match
    // 0xfffffffc, so the reflective constructor runs and senior takes its null default.
    return if (mask0 == 0xfffffffc.toInt()) {
      JsonVerticalVisibilitiesUpdateBody(
        verticalVisibilitySenior = verticalVisibilitySenior,
        verticalVisibilitySolo = verticalVisibilitySolo
      )
    } else {
      // The lookup lists two boxed Booleans, the int mask and the marker type. Changing the
      // property list means changing this signature too.
      val localConstructor = constructorRef ?:
          JsonVerticalVisibilitiesUpdateBody::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      localConstructor.newInstance(
          verticalVisibilitySenior,
          verticalVisibilitySolo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: JsonVerticalVisibilitiesUpdateBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("senior")
    nullableBooleanAdapter.toJson(writer, value.verticalVisibilitySenior)
    writer.name("solo")
    nullableBooleanAdapter.toJson(writer, value.verticalVisibilitySolo)
    writer.endObject()
  }
}
