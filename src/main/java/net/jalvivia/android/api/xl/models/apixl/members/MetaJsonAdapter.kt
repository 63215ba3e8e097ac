/*
 * Converts between JSON objects and Meta values with Moshi, mapping snake_case keys such as
 * per_page and extended_results_start_index onto Meta's properties. Reading walks the object once.
 * It keeps each recognised value in a local and clears that key's bit in mask0. If all ten keys
 * arrived, it calls Meta's constructor directly; otherwise it calls the defaults constructor
 * reflectively, so absent keys take Meta's own defaults. Writing emits all ten keys in a fixed
 * order, and the reflective constructor is looked up once and kept in constructorRef.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
  /**
   * The index of each name here is both its when branch number in fromJson and the mask bit it
   * clears, so adding or reordering a key means changing both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("page",
      "per_page", "origin", "links", "is_eligible", "total", "quota", "has_custom_filters",
      "extended_results_start_index", "max_free_visible_members")

  /**
   * One adapter serves page, per_page and origin; the last argument only names the property in
   * Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "page")

  private val metaLinksAdapter: JsonAdapter<MetaLinks> = moshi.adapter(MetaLinks::class.java,
      emptySet(), "links")

  /**
   * Shared by is_eligible and has_custom_filters; it does not accept null, so both keys are
   * checked below.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEligible")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "total")

  private val nullableQuotaAdapter: JsonAdapter<Quota?> = moshi.adapter(Quota::class.java,
      emptySet(), "quota")

  /**
   * Boxed Int, so extended_results_start_index and max_free_visible_members may be null, unlike
   * total, which goes through intAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "extendedModeStartIndex")

  @Volatile
  private var constructorRef: Constructor<Meta>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Meta)"

  /**
   * Unknown keys are skipped, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): Meta {
    var page: String? = null
    var perPage: String? = null
    var origin: String? = null
    var links: MetaLinks? = null
    // The placeholders false and 0 keep these locals non-null, so the reflective call can unbox
    // them into primitive parameters even when the key is missing; the constructor then ignores
    // them because that key's mask bit is still set.
    var isEligible: Boolean? = false
    var total: Int? = 0
    var quota: Quota? = null
    var hasCustomFilters: Boolean? = false
    var extendedModeStartIndex: Int? = null
    var maxFreeVisibleMembers: Int? = null
    // All bits start set, and reading key n clears bit n, so a set bit tells the defaults
    // constructor to use Meta's default for that parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          page = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so page becomes null rather than Meta's
          // default.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          perPage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          origin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          links = metaLinksAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          // A JSON null here throws an error naming both isEligible and is_eligible, while a
          // missing key is allowed and falls back to the default.
          isEligible = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isEligible", "is_eligible", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
              reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          quota = nullableQuotaAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          hasCustomFilters = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "hasCustomFilters", "has_custom_filters", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          extendedModeStartIndex = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          maxFreeVisibleMembers = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has only the low ten bits clear, meaning every key was read, so the !! below
    // cannot fail. For example, JSON with only page and total leaves mask0 = 0xffffffde (bits 0
    // and 5 clear), which takes the reflective path.
    if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Meta(
          page = page,
          perPage = perPage,
          origin = origin,
          links = links,
          isEligible = isEligible!!,
          total = total!!,
          quota = quota,
          hasCustomFilters = hasCustomFilters!!,
          extendedModeStartIndex = extendedModeStartIndex,
          maxFreeVisibleMembers = maxFreeVisibleMembers
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Meta> = this.constructorRef ?:
          Meta::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, MetaLinks::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Quota::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // This is stored without locking, so racing threads may each repeat the lookup before
            // one reference is kept.
            this.constructorRef = it

          }
      // The argument order must match the lookup: the ten values, then mask0 marking which ones to
      // replace with defaults, then null for the marker parameter.
      return localConstructor.newInstance(
          page,
          perPage,
          origin,
          links,
          isEligible,
          total,
          quota,
          hasCustomFilters,
          extendedModeStartIndex,
          maxFreeVisibleMembers,
          mask0,
          null
      )
    }
  }

  /**
   * Null properties are passed to the writer as nulls; whether their keys appear depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Meta?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    nullableStringAdapter.toJson(writer, value.page)
    writer.name("per_page")
    nullableStringAdapter.toJson(writer, value.perPage)
    writer.name("origin")
    nullableStringAdapter.toJson(writer, value.origin)
    writer.name("links")
    metaLinksAdapter.toJson(writer, value.links)
    writer.name("is_eligible")
    booleanAdapter.toJson(writer, value.isEligible)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.name("quota")
    nullableQuotaAdapter.toJson(writer, value.quota)
    writer.name("has_custom_filters")
    booleanAdapter.toJson(writer, value.hasCustomFilters)
    writer.name("extended_results_start_index")
    nullableIntAdapter.toJson(writer, value.extendedModeStartIndex)
    writer.name("max_free_visible_members")
    nullableIntAdapter.toJson(writer, value.maxFreeVisibleMembers)
    writer.endObject()
  }
}
