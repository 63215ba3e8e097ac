/*
 * Converts DifferentAnswers to and from JSON under the keys me and other, sharing one List<Int>
 * adapter for both. Reading tracks which lists appeared in a bit mask and falls back to a cached
 * reflective constructor that supplies empty-list defaults when either is missing. Writing always
 * emits both keys.
 */
package net.jalvivia.android.api.xl.models.affinities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class DifferentAnswersJsonAdapter(moshi: Moshi) : JsonAdapter<DifferentAnswers>() {
  /**
   * Index 0 is me and 1 is other, matching the when branches. Unknown keys yield -1 and are
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("me", "other")

  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
      "me")

  @Volatile
  private var constructorRef: Constructor<DifferentAnswers>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "DifferentAnswers" + ")"

  override fun fromJson(reader: JsonReader): DifferentAnswers {
    // Each parameter with a default clears its bit once read; -4 means both were present.
    var mask = -1
    var me: List<Int>? = null
    var other: List<Int>? = null
    reader.beginObject()
    var result4: DifferentAnswers
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          me = listOfIntAdapter.fromJson(reader)
          // A JSON null is rejected here instead of being replaced by the empty-list default.
          if (me == null) {
            throw unexpectedNull("me", "me", reader)
          }
          // Clears bit 0. With bit 1 also cleared, the mask becomes -1 - 1 - 2 = -4.
          mask = mask and (1).inv()
        }

        1 -> {
          other = listOfIntAdapter.fromJson(reader)
          if (other == null) {
            throw unexpectedNull("other", "other", reader)
          }
          mask = mask and (2).inv()
        }
      }
    }
    reader.endObject()
    if (mask == -4) {
      result4 = DifferentAnswers(
          me = me as List<Int>,
          other = other as List<Int>
      )
    } else {
      // Reached when a key was missing. For example, with only me present the mask is -2, so bit 1
      // makes Kotlin's synthetic constructor use emptyList() for other. An empty object leaves -1,
      // so both lists get their defaults.
      val constructorRef = this.constructorRef ?:
          DifferentAnswers::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      result4 = constructorRef.newInstance(
          me,
          other,
          mask,
          null
      )
    }
    return result4
  }

  override fun toJson(writer: JsonWriter, value_: DifferentAnswers?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("me")
    listOfIntAdapter.toJson(writer, value_.me)
    writer.name("other")
    listOfIntAdapter.toJson(writer, value_.other)
    writer.endObject()
  }
}
