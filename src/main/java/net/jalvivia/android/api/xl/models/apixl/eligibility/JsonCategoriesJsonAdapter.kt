/*
 * Reads and writes JsonCategories as a JSON object whose nine keys each hold a JsonCatalogProduct,
 * using one shared product adapter for all of them. During reading, a bit mask records which keys
 * appeared. If all nine appeared, the data class constructor is called directly. Otherwise a
 * cached reflective constructor takes the mask and applies the defaults for the missing fields.
 * Writing emits all nine names in the same order as the options table.
 */
package net.jalvivia.android.api.xl.models.apixl.eligibility

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

class JsonCategoriesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonCategories>() {
  /**
   * The position in this table is what selectName returns, so the when branches 0 to 8 and the
   * mask bits all depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pass",
      "opt_zen",
      "opt_premium",
      "opt_newdealb",
      "boost",
      "incognito",
      "option",
      "credit_card_updater",
      "command")

  /**
   * One adapter serves all nine fields because they share a type. Its results are stored without a
   * null check, since every field is nullable.
   */
  private val productAdapter: JsonAdapter<JsonCatalogProduct> = moshi.adapter(
      JsonCatalogProduct::class.java, emptySet(), "pass")

  @Volatile
  private var constructorRef: Constructor<JsonCategories>? = null

  override fun toString(): String = "GeneratedJsonAdapter(JsonCategories)"

  override fun fromJson(reader: JsonReader): JsonCategories {
    var pass: JsonCatalogProduct? = null
    var optZen: JsonCatalogProduct? = null
    var optPremium: JsonCatalogProduct? = null
    var optNewdealb: JsonCatalogProduct? = null
    var boost: JsonCatalogProduct? = null
    var incognito: JsonCatalogProduct? = null
    var option: JsonCatalogProduct? = null
    var creditCardUpdater: JsonCatalogProduct? = null
    var command: JsonCatalogProduct? = null
    // All bits start set. Each key that is read clears its own bit, so a bit still set among the
    // low nine marks a parameter that needs its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and its bit is already clear.
      when (reader.selectName(options)) {
        0 -> {
          pass = productAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit JSON null counts
          // as present.
          mask = mask and 0x1.inv()
        }
        1 -> {
          optZen = productAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          optPremium = productAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          optNewdealb = productAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          boost = productAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          incognito = productAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          option = productAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          creditCardUpdater = productAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          command = productAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -512 is -1 with the low nine bits (0x1FF, 511) cleared, which means every key appeared at
    // least once.
    if (mask == -512) {
      // All parameters present
      return JsonCategories(
          pass = pass,
          opt_zen = optZen,
          opt_premium = optPremium,
          opt_newdealb = optNewdealb,
          boost = boost,
          incognito = incognito,
          option = option,
          credit_card_updater = creditCardUpdater,
          command = command
      )
    } else {
      // Example: if only pass and boost appeared, bits 0x1 and 0x10 are cleared, giving -18, and
      // the constructor defaults the other seven fields.
      var localConstructor: Constructor<JsonCategories>? = constructorRef
      if (localConstructor == null) {
        // Kotlin's default-argument constructor takes the nine values, an int mask and a marker
        // type, so this parameter list must match the fields exactly.
        localConstructor =
            JsonCategories::class.java.getDeclaredConstructor(JsonCatalogProduct::class.java,
            JsonCatalogProduct::class.java, JsonCatalogProduct::class.java,
            JsonCatalogProduct::class.java, JsonCatalogProduct::class.java,
            JsonCatalogProduct::class.java, JsonCatalogProduct::class.java,
            JsonCatalogProduct::class.java, JsonCatalogProduct::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor!!.newInstance(
          /* pass = */ pass,
          /* opt_zen = */ optZen,
          /* opt_premium = */ optPremium,
          /* opt_newdealb = */ optNewdealb,
          /* boost = */ boost,
          /* incognito = */ incognito,
          /* option = */ option,
          /* credit_card_updater = */ creditCardUpdater,
          /* command = */ command,
          /* mask = */ mask,
          /* DefaultConstructorMarker = */ null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value: JsonCategories?) {
    // A null value throws here; callers must wrap this adapter with nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null, so absent categories come out as whatever
    // the product adapter writes for null.
    writer.beginObject()
    writer.name("pass")
    productAdapter.toJson(writer, value.pass)
    writer.name("opt_zen")
    productAdapter.toJson(writer, value.opt_zen)
    writer.name("opt_premium")
    productAdapter.toJson(writer, value.opt_premium)
    writer.name("opt_newdealb")
    productAdapter.toJson(writer, value.opt_newdealb)
    writer.name("boost")
    productAdapter.toJson(writer, value.boost)
    writer.name("incognito")
    productAdapter.toJson(writer, value.incognito)
    writer.name("option")
    productAdapter.toJson(writer, value.option)
    writer.name("credit_card_updater")
    productAdapter.toJson(writer, value.credit_card_updater)
    writer.name("command")
    productAdapter.toJson(writer, value.command)
    writer.endObject()
  }
}
