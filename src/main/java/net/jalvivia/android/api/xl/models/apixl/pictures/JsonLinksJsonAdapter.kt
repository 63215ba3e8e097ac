/*
 * Converts JsonLinks to and from a JSON object with Moshi, which finds this class by name for the
 * annotated JsonLinks. fromJson matches each key against options and reads its value through the
 * one shared linkAdapter. It also clears that key's bit in a mask. The mask then picks either the
 * plain constructor or a cached reflective one that fills absent keys with defaults. toJson writes
 * all eight keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.pictures

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonLinksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonLinks>() {
  /**
   * Each name's index is both its when branch in fromJson and the bit it clears: full is 0 and bit
   * 1, and medium_blurred is 7 and bit 128. Reorder both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("full", "original", "little",
      "little_round_corner", "four_fifth", "medium", "thumb_blurred", "medium_blurred")

  /**
   * One adapter serves all eight fields; the "full" argument only names a property for Moshi's
   * messages.
   */
  private val linkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(), "full")

  @Volatile
  private var constructorRef: Constructor<JsonLinks>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("JsonLinks").append(')') }

  /**
   * Keys may come in any order. A repeated key overwrites the earlier value and clears the same
   * bit again. Whatever linkAdapter returns, null included, still counts as present.
   */
  override fun fromJson(reader: JsonReader): JsonLinks {
    var full: Link? = null
    var original: Link? = null
    var little: Link? = null
    var littleRoundCorner: Link? = null
    var fourFifth: Link? = null
    var medium: Link? = null
    var thumbBlurred: Link? = null
    var mediumBlurred: Link? = null
    // All bits set means every field still takes its default; each key read clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          full = linkAdapter.fromJson(reader)
          // 1.inv() has every bit set except bit 0, so the AND clears only full's bit.
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          original = linkAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          little = linkAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          littleRoundCorner = linkAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          fourFifth = linkAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          medium = linkAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          thumbBlurred = linkAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          mediumBlurred = linkAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        -1 -> {
          // selectName leaves an unmatched name unread, so it must be skipped before its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -256 is -1 with the low eight bits cleared, meaning every key appeared. With only full and
    // medium present, the mask is -1 & ~1 & ~32 = -34, which takes the reflective path.
    if (mask0 == -256) {
      @Suppress("UNCHECKED_CAST")
      return JsonLinks(
          full = full,
          original = original,
          little = little,
          littleRoundCorner = littleRoundCorner,
          fourFifth = fourFifth,
          medium = medium,
          thumbBlurred = thumbBlurred,
          mediumBlurred = mediumBlurred
      )
    } else {
      // The extra int parameter is the mask, whose set bits tell Kotlin's default-argument
      // constructor which parameters to replace with defaults. The trailing marker parameter is
      // passed as null.
      val localConstructor: Constructor<JsonLinks> = this.constructorRef ?:
          JsonLinks::class.java.getDeclaredConstructor(Link::class.java, Link::class.java,
          Link::class.java, Link::class.java, Link::class.java, Link::class.java, Link::class.java,
          Link::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(full, original, little, littleRoundCorner,
          fourFifth, medium, thumbBlurred, mediumBlurred, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsonLinks?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its Link is null; how a null shows up in the output is left
    // to linkAdapter and the writer.
    writer.beginObject()
    writer.name("full")
    linkAdapter.toJson(writer, value_.full)
    writer.name("original")
    linkAdapter.toJson(writer, value_.original)
    writer.name("little")
    linkAdapter.toJson(writer, value_.little)
    writer.name("little_round_corner")
    linkAdapter.toJson(writer, value_.littleRoundCorner)
    writer.name("four_fifth")
    linkAdapter.toJson(writer, value_.fourFifth)
    writer.name("medium")
    linkAdapter.toJson(writer, value_.medium)
    writer.name("thumb_blurred")
    linkAdapter.toJson(writer, value_.thumbBlurred)
    writer.name("medium_blurred")
    linkAdapter.toJson(writer, value_.mediumBlurred)
    writer.endObject()
  }
}
