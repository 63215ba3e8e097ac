/*
 * Reads and writes the JSON object that holds a "categories" map for JsonCatalogItem, handing each
 * map value to Moshi's adapter for JsonCatalogProduct. fromJson records in the bit mask mask0
 * whether "categories" appeared. It then either calls the constructor directly or, through a
 * cached reflective constructor, lets JsonCatalogItem fill in its declared default. toJson always
 * writes the one "categories" key.
 */
package net.jalvivia.android.api.xl.models.apixl.eligibility

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class JsonCatalogItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JsonCatalogItem>() {

  /**
   * selectName returns 0 for "categories" and -1 for any other name, whose name and value are both
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  private val categoriesAdapter: JsonAdapter<Map<String, JsonCatalogProduct>> =
    moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        JsonCatalogProduct::class.java), emptySet(), "categories")

  @Volatile
  private var constructorRef: Constructor<JsonCatalogItem>? = null

  override fun fromJson(reader: JsonReader): JsonCatalogItem {
    var categories: Map<String, JsonCatalogProduct>? = null
    // All bits start set; bit 0 is cleared only when "categories" is read, so a set bit 0 means
    // "use the default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is rejected, while a missing key falls through to the default. If the
          // key repeats, the last value wins.
          categories = categoriesAdapter.fromJson(reader) ?: throw
              unexpectedNull("categories", "categories", reader)
          mask0= mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With categories read, -1 and 0xfffffffe give 0xfffffffe, so categories is known to be
    // non-null here and the plain constructor is used.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      JsonCatalogItem(
          categories = categories!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<JsonCatalogItem> = this.constructorRef ?:
          JsonCatalogItem::class.java.getDeclaredConstructor(Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With no "categories" key, mask0 is still -1, bit 0 is set and the constructor supplies the
      // default. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          categories,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsonCatalogItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("JsonCatalogItem").append(')') }
}
