/*
 * Reads and writes JsonOptin as a flat JSON object of nine nullable booleans. fromJson walks the
 * object once, maps each known key to its slot by its index in options, skips unknown keys, and
 * clears one mask0 bit for each key it sees. After the loop, the mask decides between calling the
 * constructor directly and using a reflected defaulting constructor cached in constructorRef.
 * toJson writes all nine names back in the same order as options.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JsonOptinJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonOptin>() {
  /**
   * Each name's index here is both its branch number in fromJson and its bit position in mask0:
   * index n clears bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mail_partners_promotional_offer",
      "mail_promotional_offer", "mail_group_promotional_offer", "mail_daily_recap",
      "mail_social_event", "push_promotional_offer", "push_daily_recap", "push_social_event",
      "allow_access_to_inbox_for_moderation")

  /**
   * Shared by all nine properties and boxed so that they stay nullable.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "mailPartnersPromotionalOffer")

  /**
   * Filled lazily the first time a key is missing; volatile makes the reference visible across
   * threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<JsonOptin>? = null

  public override fun fromJson(reader: JsonReader): JsonOptin {
    var mailPartnersPromotionalOffer: Boolean? = null
    var mailPromotionalOffer: Boolean? = null
    var mailGroupPromotionalOffer: Boolean? = null
    var mailDailyRecap: Boolean? = null
    var mailSocialEvent: Boolean? = null
    var push_promotional_offer: Boolean? = null
    var push_daily_recap: Boolean? = null
    var push_social_event: Boolean? = null
    var allowAccessToInboxForModeration: Boolean? = null
    // Each cleared bit marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mailPartnersPromotionalOffer = booleanAdapter.fromJson(reader)
          // This clears bit 0, and the later branches clear 2, 4 and so on up to 0x100, one bit
          // per options index.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          mailPromotionalOffer = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          mailGroupPromotionalOffer = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          mailDailyRecap = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          mailSocialEvent = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          push_promotional_offer = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          push_daily_recap = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          push_social_event = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          allowAccessToInboxForModeration = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -512 is -1 with its low nine bits cleared, which means every key was present. For example, a
    // body holding only mail_daily_recap gives -1 and 8.inv() = -9, which takes the reflective
    // path below.
    if (mask0 == -512) {
      return JsonOptin(mailPartnersPromotionalOffer = mailPartnersPromotionalOffer,
          mailPromotionalOffer = mailPromotionalOffer, mailGroupPromotionalOffer =
          mailGroupPromotionalOffer, mailDailyRecap = mailDailyRecap, mailSocialEvent =
          mailSocialEvent, push_promotional_offer = push_promotional_offer, push_daily_recap =
          push_daily_recap, push_social_event = push_social_event,
          allowAccessToInboxForModeration = allowAccessToInboxForModeration)
    }
    // Missing values fall back to the declared defaults through the synthetic constructor.
    val localConstructor: Constructor<JsonOptin> = this.constructorRef
        ?: JsonOptin::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The mask tells the constructor which parameters still have their bits set and so get their
    // null default; the final null fills the marker parameter.
    return localConstructor.newInstance(mailPartnersPromotionalOffer, mailPromotionalOffer,
        mailGroupPromotionalOffer, mailDailyRecap, mailSocialEvent, push_promotional_offer,
        push_daily_recap, push_social_event, allowAccessToInboxForModeration, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: JsonOptin?) {
    // Null input throws instead of writing JSON null, so callers who need null support must go
    // through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mail_partners_promotional_offer")
    booleanAdapter.toJson(writer, value_.mailPartnersPromotionalOffer)
    writer.name("mail_promotional_offer")
    booleanAdapter.toJson(writer, value_.mailPromotionalOffer)
    writer.name("mail_group_promotional_offer")
    booleanAdapter.toJson(writer, value_.mailGroupPromotionalOffer)
    writer.name("mail_daily_recap")
    booleanAdapter.toJson(writer, value_.mailDailyRecap)
    writer.name("mail_social_event")
    booleanAdapter.toJson(writer, value_.mailSocialEvent)
    writer.name("push_promotional_offer")
    booleanAdapter.toJson(writer, value_.push_promotional_offer)
    writer.name("push_daily_recap")
    booleanAdapter.toJson(writer, value_.push_daily_recap)
    writer.name("push_social_event")
    booleanAdapter.toJson(writer, value_.push_social_event)
    writer.name("allow_access_to_inbox_for_moderation")
    booleanAdapter.toJson(writer, value_.allowAccessToInboxForModeration)
    writer.endObject()
  }

  /**
   * Capacity 31 matches the length of the built text: 21 + 9 + 1.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("JsonOptin").append(')') }
}
