/*
 * Converts AffinityCriteria to and from JSON, mapping its properties to the keys field,
 * identical_values and discrepant_values through child adapters taken from the Moshi instance.
 * Reading records in a bit mask which defaulted properties appeared. If all of them appeared, it
 * calls the constructor directly; if any were absent, it uses a cached reflective constructor that
 * fills in the declared defaults. Writing always emits all three keys in that order.
 */
package net.jalvivia.android.api.xl.models.affinities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class AffinityCriteriaJsonAdapter(moshi: Moshi) : JsonAdapter<AffinityCriteria>() {
  /**
   * selectName returns the index of the matched key in this list (0, 1 or 2) or -1 for any other
   * key, so this order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("field", "identical_values",
      "discrepant_values")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "field")

  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
      "identicalAnswers")

  private val differentAnswersAdapter: JsonAdapter<DifferentAnswers> =
      moshi.adapter(DifferentAnswers::class.java, emptySet(), "differentAnswers")

  @Volatile
  private var constructorRef: Constructor<AffinityCriteria>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "AffinityCriteria" + ")"

  override fun fromJson(reader: JsonReader): AffinityCriteria {
    // Each parameter with a default clears its bit once read; -7 means both were present.
    var mask = -1
    var identicalAnswers: List<Int>? = null
    var differentAnswers: DifferentAnswers? = null
    var field_: String? = null
    reader.beginObject()
    var result4: AffinityCriteria
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> field_ = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("field_", "field", reader)

        1 -> {
          identicalAnswers = listOfIntAdapter.fromJson(reader)
          if (identicalAnswers == null) {
            throw unexpectedNull("identicalAnswers", "identical_values", reader)
          }
          // Clears bit 1 (value 2). Bit 0 belongs to field, which has no default and is never
          // cleared, so -1 with bits 1 and 2 cleared gives -7.
          mask = mask and (2).inv()
        }

        2 -> {
          differentAnswers = differentAnswersAdapter.fromJson(reader)
          // A JSON null is accepted here and still counts as present, because the property is
          // nullable.
          mask = mask and (4).inv()
        }
      }
    }
    reader.endObject()
    if (mask == -7) {
      // The cast holds because mask -7 means the identical_values branch ran and already rejected
      // null.
      result4 = AffinityCriteria(
          field = (field_ ?: throw missingProperty("field_", "field", reader)),
          identicalAnswers = identicalAnswers as List<Int>,
          differentAnswers = differentAnswers
      )
    } else {
      // Kotlin's synthetic constructor takes the mask and uses the default for each parameter
      // whose bit is still set. For example, if only field and identical_values are present, the
      // mask stays at -5, so differentAnswers becomes null.
      val constructorRef = this.constructorRef ?:
          AffinityCriteria::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          DifferentAnswers::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      result4 = constructorRef.newInstance(
          field_ ?: throw missingProperty("field_", "field", reader),
          identicalAnswers,
          differentAnswers,
          mask,
          null
      )
    }
    return result4
  }

  override fun toJson(writer: JsonWriter, value_: AffinityCriteria?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("field")
    stringAdapter.toJson(writer, value_.field)
    writer.name("identical_values")
    listOfIntAdapter.toJson(writer, value_.identicalAnswers)
    writer.name("discrepant_values")
    differentAnswersAdapter.toJson(writer, value_.differentAnswers)
    writer.endObject()
  }
}
