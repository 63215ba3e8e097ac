/*
 * Reads and writes Interactions: a list of Interaction items plus optional linked and meta
 * objects, each handled by its own Moshi adapter. fromJson tracks the keys it has seen in a
 * three-bit mask. When any key is missing, it falls back to a defaults constructor that is found
 * by reflection and cached.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InteractionsJsonAdapter(moshi: Moshi) : JsonAdapter<Interactions>() {
  /**
   * Indexes 0 to 2 match the when branches below; unknown names yield -1 and are skipped together
   * with their values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("interactions", "linked", "meta")

  private val interactionsAdapter: JsonAdapter<List<Interaction>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Interaction::class.java), emptySet(), "interactions")

  private val linkedAdapter: JsonAdapter<Linked?> = moshi.adapter(Linked::class.java, emptySet(),
      "linked")

  private val metaAdapter: JsonAdapter<Meta?> = moshi.adapter(Meta::class.java, emptySet(), "meta")

  @Volatile
  private var constructorRef: Constructor<Interactions>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Interactions)"

  override fun fromJson(reader: JsonReader): Interactions {
    var mask = -1
    var interactions: List<Interaction>? = null
    var linked: Linked? = null
    var meta: Meta? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          interactions = interactionsAdapter.fromJson(reader)
          // An explicit null for "interactions" is an error. An absent key is allowed: it leaves
          // bit 0 set, so the constructor's default fills it.
          if (interactions == null) {
            throw Util.unexpectedNull("interactions", "interactions", reader)
          }
          mask = mask and 0x1.inv()
        }
        1 -> {
          linked = linkedAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          meta = metaAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared. For example, a payload with only
    // "interactions" leaves the mask at 0xfffffffe, so linked and meta take their defaults through
    // reflection.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Interactions(interactions!!, linked, meta)
    }
    // Reflectively invoke the synthetic defaults constructor
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor = Interactions::class.java.getDeclaredConstructor(
          List::class.java, Linked::class.java, Meta::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    // The trailing null fills the marker parameter, and the mask tells the synthetic constructor
    // which of the three arguments to replace with defaults.
    return localConstructor.newInstance(interactions, linked, meta, mask, null)!!
  }

  override fun toJson(writer: JsonWriter, value: Interactions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("interactions")
    interactionsAdapter.toJson(writer, value.interactions)
    writer.name("linked")
    linkedAdapter.toJson(writer, value.linked)
    writer.name("meta")
    metaAdapter.toJson(writer, value.meta)
    writer.endObject()
  }
}
