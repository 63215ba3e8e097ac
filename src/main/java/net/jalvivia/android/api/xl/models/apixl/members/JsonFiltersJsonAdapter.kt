/*
 * Decodes and encodes JsonFilters as a seven-key JSON object and delegates each value to a nested
 * adapter built once from Moshi. fromJson collects the fields by key and records in a bit mask
 * which of the three optional fields appeared. It then calls the constructor directly, or a
 * reflective defaults constructor cached in constructorRef when any optional field was absent.
 * toJson writes the keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JsonFiltersJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonFilters>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson depend on
   * index 0 being "distance" through 6 being "extended_mode"; reordering here without updating
   * them assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("distance", "age", "is_online",
      "is_profile_verified", "reflists", "place", "extended_mode")

  private val distanceAdapter: JsonAdapter<JsonFilterDistance> = moshi.adapter(JsonFilterDistance::class.java,
      emptySet(), "distance")

  private val ageAdapter: JsonAdapter<JsonFilterAge> = moshi.adapter(JsonFilterAge::class.java,
      emptySet(), "age")

  private val onlineAdapter: JsonAdapter<JsonFilterOnline> = moshi.adapter(JsonFilterOnline::class.java,
      emptySet(), "online")

  private val profileVerifiedAdapter: JsonAdapter<JsonFilterProfileVerified?> =
      moshi.adapter(JsonFilterProfileVerified::class.java, emptySet(), "profileVerified")

  private val refListsAdapter: JsonAdapter<Map<String, JsonMoreCriteriaValue>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      JsonMoreCriteriaValue::class.java), emptySet(), "refLists")

  private val placeAdapter: JsonAdapter<JsonFilterPlace> = moshi.adapter(JsonFilterPlace::class.java,
      emptySet(), "place")

  private val extendedModeAdapter: JsonAdapter<JsonFilterExtendedMode?> =
      moshi.adapter(JsonFilterExtendedMode::class.java, emptySet(), "extendedMode")

  @Volatile
  private var constructorRef: Constructor<JsonFilters>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(" + "JsonFilters" + ")"

  /**
   * Distance, age, reflists and place throw unexpectedNull on a JSON null and missingProperty when
   * absent. The optional keys accept null, unknown keys are skipped together with their values,
   * and a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): JsonFilters {
    var distance: JsonFilterDistance? = null
    var age: JsonFilterAge? = null
    var online: JsonFilterOnline? = null
    var profileVerified: JsonFilterProfileVerified? = null
    var refLists: Map<String, JsonMoreCriteriaValue>? = null
    var place: JsonFilterPlace? = null
    var extendedMode: JsonFilterExtendedMode? = null
    // Every bit starts set, and a cleared bit marks an optional parameter read from JSON: bit 2
    // for online, bit 3 for profileVerified and bit 6 for extendedMode, matching their constructor
    // positions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> distance = distanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
            "distance", reader)
        1 -> age = ageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
        2 -> {
          online = onlineAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          profileVerified = profileVerifiedAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> refLists = refListsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refLists",
            "reflists", reader)
        5 -> place = placeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place", "place",
            reader)
        6 -> {
          extendedMode = extendedModeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffb3 is -1 with bits 2, 3 and 6 cleared, so equality means all three optional keys
    // were present. A body missing only extended_mode leaves the mask at 0xfffffff3 and takes the
    // reflective path.
    if (mask0 == 0xffffffb3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return JsonFilters(
          distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
          age = age ?: throw Util.missingProperty("age", "age", reader),
          online = online,
          profileVerified = profileVerified,
          refLists = refLists ?: throw Util.missingProperty("refLists", "reflists", reader),
          place = place ?: throw Util.missingProperty("place", "place", reader),
          extendedMode = extendedMode)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JsonFilters> = this.constructorRef ?:
          JsonFilters::class.java.getDeclaredConstructor(JsonFilterDistance::class.java,
          JsonFilterAge::class.java, JsonFilterOnline::class.java,
          JsonFilterProfileVerified::class.java, Map::class.java, JsonFilterPlace::class.java,
          JsonFilterExtendedMode::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The defaults constructor uses the declared default for each parameter whose mask bit is
      // still set; the trailing null fills the marker slot.
      return localConstructor.newInstance(
          distance ?: throw Util.missingProperty("distance", "distance", reader),
          age ?: throw Util.missingProperty("age", "age", reader),
          online,
          profileVerified,
          refLists ?: throw Util.missingProperty("refLists", "reflists", reader),
          place ?: throw Util.missingProperty("place", "place", reader),
          extendedMode,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes all seven keys on every call and passes null optional values to their adapters; a null
   * JsonFilters is rejected unless the adapter is wrapped with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: JsonFilters?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("distance")
    distanceAdapter.toJson(writer, value_.distance)
    writer.name("age")
    ageAdapter.toJson(writer, value_.age)
    writer.name("is_online")
    onlineAdapter.toJson(writer, value_.online)
    writer.name("is_profile_verified")
    profileVerifiedAdapter.toJson(writer, value_.profileVerified)
    writer.name("reflists")
    refListsAdapter.toJson(writer, value_.refLists)
    writer.name("place")
    placeAdapter.toJson(writer, value_.place)
    writer.name("extended_mode")
    extendedModeAdapter.toJson(writer, value_.extendedMode)
    writer.endObject()
  }
}
