/*
 * Converts JsonOptin to and from JSON using Moshi's streaming reader and writer. Reading walks the
 * object once and matches each key against a fixed name table. It decodes each value with one
 * shared Boolean adapter and records in a bit mask which keys appeared. If every key appeared, the
 * normal constructor builds the object; otherwise a Kotlin default-argument constructor, found by
 * reflection, is called with that mask so missing properties take their declared defaults. Writing
 * emits all eighteen keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.accounts.optins

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here, to look up the Boolean adapter; apart from the cached
 * constructor, the adapter keeps no state between calls.
 */
class JsonOptinJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonOptin>() {
  /**
   * The position of each name in this table is the index that selectName returns. Both the when
   * branches in fromJson and the bit numbers in mask0 depend on that index, so adding or
   * reordering names means changing all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mail_new_message",
      "mail_new_favorite", "mail_new_visit", "mail_mutual_favorite", "mail_daily_recap",
      "mail_personalized_search", "mail_social_event", "vertical_visibility",
      "mail_promotional_offer", "mail_partners_promotional_offer",
      "mail_group_promotional_offer", "notif_mobile_new_message", "notif_mobile_new_favorite",
      "notif_mobile_new_visit", "push_personalized_search", "push_promotional_offer",
      "push_daily_recap", "push_social_event")

  /**
   * A single Boolean? adapter serves all eighteen properties for both reading and writing; the
   * property name passed here is only the first field's.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "mailNewMessage")

  @Volatile
  private var constructorRef: Constructor<JsonOptin>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"JsonOptin"})"

  override fun fromJson(reader: JsonReader): JsonOptin {
    var mailNewMessage: Boolean? = null
    var mailNewFavorite: Boolean? = null
    var mailNewVisit: Boolean? = null
    var mailMutualFavorite: Boolean? = null
    var mailDailyRecap: Boolean? = null
    var mailPersonalizedSearch: Boolean? = null
    var mailSocialEvent: Boolean? = null
    var verticalVisibility: Boolean? = null
    var mailPromotionalOffer: Boolean? = null
    var mailPartnersPromotionalOffer: Boolean? = null
    var mailGroupPromotionalOffer: Boolean? = null
    var notifMobileNewMessage: Boolean? = null
    var notifMobileNewFavorite: Boolean? = null
    var notifMobileNewVisit: Boolean? = null
    var pushPersonalizedSearch: Boolean? = null
    var pushPromotionalOffer: Boolean? = null
    var pushDailyRecap: Boolean? = null
    var pushSocialEvent: Boolean? = null
    // Starts with all 32 bits set. Each recognised key clears its own bit, 0 to 17 in table order,
    // so a bit still set among the low eighteen marks a property that was absent from the JSON. A
    // key that is present with a null value still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that is not in options gives -1 and is skipped along with its value. A repeated key
      // overwrites the earlier value; its bit is already clear.
      when (reader.selectName(options)) {
        0 -> {
          mailNewMessage = booleanAdapter.fromJson(reader)
          // Example: index 0 clears bit 0, so -1 becomes 0xFFFFFFFE; index 17 clears 0x00020000.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          mailNewFavorite = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          mailNewVisit = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          mailMutualFavorite = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          mailDailyRecap = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          mailPersonalizedSearch = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          mailSocialEvent = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          verticalVisibility = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          mailPromotionalOffer = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          mailPartnersPromotionalOffer = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          mailGroupPromotionalOffer = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          notifMobileNewMessage = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          notifMobileNewFavorite = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          notifMobileNewVisit = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          pushPersonalizedSearch = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          pushPromotionalOffer = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          pushDailyRecap = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          pushSocialEvent = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00020000.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffc0000 has only the upper fourteen bits set, which is what the mask looks like once all
    // eighteen low bits are cleared, meaning every key appeared. For example, JSON holding only
    // mail_new_visit leaves mask0 at 0xFFFFFFFB and takes the else branch.
    if (mask0 == 0xfffc0000.toInt()) {
      // The local camelCase variables are mapped onto the JsonOptin parameters here, including the
      // four with snake_case names.
      @Suppress("UNCHECKED_CAST")
      return JsonOptin(
          mailNewMessage = mailNewMessage,
          mailNewFavorite = mailNewFavorite,
          mailNewVisit = mailNewVisit,
          mailMutualFavorite = mailMutualFavorite,
          mailDailyRecap = mailDailyRecap,
          mailPersonalizedSearch = mailPersonalizedSearch,
          mailSocialEvent = mailSocialEvent,
          verticalVisibility = verticalVisibility,
          mailPromotionalOffer = mailPromotionalOffer,
          mailPartnersPromotionalOffer = mailPartnersPromotionalOffer,
          mailGroupPromotionalOffer = mailGroupPromotionalOffer,
          notifMobileNewMessage = notifMobileNewMessage,
          notifMobileNewFavorite = notifMobileNewFavorite,
          notifMobileNewVisit = notifMobileNewVisit,
          push_personalized_search = pushPersonalizedSearch,
          push_promotional_offer = pushPromotionalOffer,
          push_daily_recap = pushDailyRecap,
          push_social_event = pushSocialEvent
      )
    } else {
      // The default-argument constructor takes the eighteen Boolean parameters, then the Int mask,
      // then the marker type, so this parameter list must follow JsonOptin's properties in
      // declared order.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JsonOptin> = this.constructorRef ?:
          JsonOptin::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Values are passed in declared order, followed by mask0 and a null marker. Each bit still
      // set in mask0 makes the constructor use that property's default instead of the value
      // passed, so an absent key ends up with its declared default of null.
      return localConstructor.newInstance(
          mailNewMessage,
          mailNewFavorite,
          mailNewVisit,
          mailMutualFavorite,
          mailDailyRecap,
          mailPersonalizedSearch,
          mailSocialEvent,
          verticalVisibility,
          mailPromotionalOffer,
          mailPartnersPromotionalOffer,
          mailGroupPromotionalOffer,
          notifMobileNewMessage,
          notifMobileNewFavorite,
          notifMobileNewVisit,
          pushPersonalizedSearch,
          pushPromotionalOffer,
          pushDailyRecap,
          pushSocialEvent,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property under its JSON key and passes null values to booleanAdapter unchanged;
   * whether a null entry is written or dropped depends on the writer's own settings.
   */
  override fun toJson(writer: JsonWriter, value: JsonOptin?) {
    // A null JsonOptin is rejected here rather than written as JSON null; a caller that needs null
    // output must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mail_new_message")
    booleanAdapter.toJson(writer, value.mailNewMessage)
    writer.name("mail_new_favorite")
    booleanAdapter.toJson(writer, value.mailNewFavorite)
    writer.name("mail_new_visit")
    booleanAdapter.toJson(writer, value.mailNewVisit)
    writer.name("mail_mutual_favorite")
    booleanAdapter.toJson(writer, value.mailMutualFavorite)
    writer.name("mail_daily_recap")
    booleanAdapter.toJson(writer, value.mailDailyRecap)
    writer.name("mail_personalized_search")
    booleanAdapter.toJson(writer, value.mailPersonalizedSearch)
    writer.name("mail_social_event")
    booleanAdapter.toJson(writer, value.mailSocialEvent)
    writer.name("vertical_visibility")
    booleanAdapter.toJson(writer, value.verticalVisibility)
    writer.name("mail_promotional_offer")
    booleanAdapter.toJson(writer, value.mailPromotionalOffer)
    writer.name("mail_partners_promotional_offer")
    booleanAdapter.toJson(writer, value.mailPartnersPromotionalOffer)
    writer.name("mail_group_promotional_offer")
    booleanAdapter.toJson(writer, value.mailGroupPromotionalOffer)
    writer.name("notif_mobile_new_message")
    booleanAdapter.toJson(writer, value.notifMobileNewMessage)
    writer.name("notif_mobile_new_favorite")
    booleanAdapter.toJson(writer, value.notifMobileNewFavorite)
    writer.name("notif_mobile_new_visit")
    booleanAdapter.toJson(writer, value.notifMobileNewVisit)
    writer.name("push_personalized_search")
    booleanAdapter.toJson(writer, value.push_personalized_search)
    writer.name("push_promotional_offer")
    booleanAdapter.toJson(writer, value.push_promotional_offer)
    writer.name("push_daily_recap")
    booleanAdapter.toJson(writer, value.push_daily_recap)
    writer.name("push_social_event")
    booleanAdapter.toJson(writer, value.push_social_event)
    writer.endObject()
  }
}
