/*
 * Reads a JSON object into InteractionsCounters and writes one back, with one shared Counter
 * adapter for all ten keys. fromJson clears a bit in an int mask for each key it meets. When all
 * ten keys were seen, it calls the plain constructor; otherwise it calls the synthetic defaults
 * constructor, which is found once by reflection and cached. toJson writes all ten names in a
 * fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.interactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InteractionsCountersJsonAdapter(moshi: Moshi) : JsonAdapter<InteractionsCounters>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for
   * "visits" through 9 for "mutuals", and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("visits", "favorites", "messages",
      "invitations", "exposure", "conversations", "visits_filtered", "favorites_filtered",
      "super_messages", "mutuals")

  /**
   * Every property is a Counter, so one adapter serves all ten; "visits" is just the first
   * property's name.
   */
  private val counterAdapter: JsonAdapter<Counter?> = moshi.adapter(Counter::class.java, emptySet(),
      "visits")

  @Volatile
  private var constructorRef: Constructor<InteractionsCounters>? = null

  override fun toString(): String = "GeneratedJsonAdapter(InteractionsCounters)"

  override fun fromJson(reader: JsonReader): InteractionsCounters {
    // The mask starts with every bit set, and bit n is cleared when option n is read, so a bit
    // still set later tells the defaults constructor to use that parameter's default.
    var mask = -1
    var visits: Counter? = null
    var favorites: Counter? = null
    var messages: Counter? = null
    var invitations: Counter? = null
    var exposure: Counter? = null
    var conversations: Counter? = null
    var visitsFiltered: Counter? = null
    var favoritesFiltered: Counter? = null
    var superMessages: Counter? = null
    var mutuals: Counter? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          visits = counterAdapter.fromJson(reader)
          // A JSON null also clears the bit, so an explicit null and a missing key both end as
          // null but take different construction paths.
          mask = mask and 0x1.inv()
        }
        1 -> {
          favorites = counterAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          messages = counterAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          invitations = counterAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          exposure = counterAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          conversations = counterAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          visitsFiltered = counterAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          favoritesFiltered = counterAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          superMessages = counterAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          mutuals = counterAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with the low ten bits cleared, meaning every key was present. For example,
    // reading only visits and mutuals gives -1 and not 0x1 and not 0x200 = 0xfffffdfe, which fails
    // this test and takes the reflective path.
    if (mask == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return InteractionsCounters(
        visits,
        favorites,
        messages,
        invitations,
        exposure,
        conversations,
        visitsFiltered,
        favoritesFiltered,
        superMessages,
        mutuals
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The synthetic constructor takes the ten properties, then the int mask, then a marker
      // parameter that receives null.
      localConstructor = InteractionsCounters::class.java.getDeclaredConstructor(Counter::class.java,
          Counter::class.java, Counter::class.java, Counter::class.java, Counter::class.java,
          Counter::class.java, Counter::class.java, Counter::class.java, Counter::class.java,
          Counter::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    return localConstructor.newInstance(
        visits,
        favorites,
        messages,
        invitations,
        exposure,
        conversations,
        visitsFiltered,
        favoritesFiltered,
        superMessages,
        mutuals,
        mask,
        null
    )
  }

  /**
   * Each name is followed by its value through counterAdapter, null included; the writer's own
   * null handling decides whether null pairs appear.
   */
  override fun toJson(writer: JsonWriter, value: InteractionsCounters?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visits")
    counterAdapter.toJson(writer, value.visits)
    writer.name("favorites")
    counterAdapter.toJson(writer, value.favorites)
    writer.name("messages")
    counterAdapter.toJson(writer, value.messages)
    writer.name("invitations")
    counterAdapter.toJson(writer, value.invitations)
    writer.name("exposure")
    counterAdapter.toJson(writer, value.exposure)
    writer.name("conversations")
    counterAdapter.toJson(writer, value.conversations)
    writer.name("visits_filtered")
    counterAdapter.toJson(writer, value.visitsFiltered)
    writer.name("favorites_filtered")
    counterAdapter.toJson(writer, value.favoritesFiltered)
    writer.name("super_messages")
    counterAdapter.toJson(writer, value.superMessages)
    writer.name("mutuals")
    counterAdapter.toJson(writer, value.mutuals)
    writer.endObject()
  }
}
