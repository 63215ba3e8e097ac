/*
 * Converts the upcoming-event JSON object to and from JsonUpcomingEvent with Moshi. fromJson reads
 * keys in any order, matches each one through the options table to a per-type adapter built in the
 * constructor, and collects the values in locals before building the object. toJson writes every
 * field back under its snake_case key in a fixed order. Eight fields are required and non-null.
 * The last five have constructor defaults: a bitmask records which of them were read, and the code
 * calls the constructor directly when all five were present, or a cached reflective defaults
 * constructor otherwise.
 */
package net.jalvivia.android.api.xl.models.zalviza

import events.RegistrationState
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.models.zalviza.common.JsonBackgroundPicture
import net.jalvivia.android.api.xl.models.zalviza.common.JsonPrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JsonUpcomingEventJsonAdapter(moshi: Moshi) : JsonAdapter<JsonUpcomingEvent>() {
 /**
  * The position of each name is the index selectName returns in fromJson, so reordering or
  * inserting a name means renumbering the when branches and the mask bits.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("event_id", "start_date",
     "title", "pictures", "is_online", "registration_state", "is_partner",
     "is_last_remaining_places", "remaining_places", "city", "price", "link_cta",
     "autologin_required")

 /**
  * The third argument labels the field in Moshi's error messages. This adapter is non-null, so
  * fromJson pairs it with a null check and a JSON null for event_id fails.
  */
 private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
     "event_id")

 private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
     moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "start_date")

 private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
     emptySet(), "title")

 private val jsonBackgroundPictureAdapter: JsonAdapter<JsonBackgroundPicture> =
     moshi.adapter<JsonBackgroundPicture>(JsonBackgroundPicture::class.java, emptySet(),
     "pictures")

 /**
  * Shared by is_online, is_partner, is_last_remaining_places and autologin_required.
  */
 private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
     emptySet(), "is_online")

 private val registrationStateAdapter: JsonAdapter<RegistrationState> =
     moshi.adapter<RegistrationState>(RegistrationState::class.java, emptySet(),
     "registration_state")

 /**
  * javaObjectType requests the boxed Integer so a JSON null can come back as a Kotlin null.
  */
 private val nullableIntAdapter: JsonAdapter<Int?> =
     moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "remaining_places")

 /**
  * Shared by city and link_cta, both of which may be null.
  */
 private val nullableStringAdapter: JsonAdapter<String?> =
     moshi.adapter<String?>(String::class.java, emptySet(), "city")

 private val jsonPriceAdapter: JsonAdapter<JsonPrice?> =
     moshi.adapter<JsonPrice?>(JsonPrice::class.java, emptySet(), "price")

 /**
  * Looked up only the first time it is needed and then reused. Volatile makes a stored reference
  * visible to other threads; concurrent first calls may each do the lookup.
  */
 @Volatile
 private var constructorRef: Constructor<JsonUpcomingEvent>? = null

 /**
  * Unknown keys are skipped. A required key holding JSON null fails at once with unexpectedNull,
  * while a required key that never appears fails after endObject with missingProperty.
  */
 override fun fromJson(reader: JsonReader): JsonUpcomingEvent {
  var localEventId: Int? = null
  var localStartDate: OffsetDateTime? = null
  var localTitle: String? = null
  var localPictures: JsonBackgroundPicture? = null
  var localIsOnline: Boolean? = null
  var localRegistrationState: RegistrationState? = null
  var localIsPartner: Boolean? = null
  var localIsLastRemainingPlaces: Boolean? = null
  var localRemainingPlaces: Int? = null
  var localCity: String? = null
  var localPrice: JsonPrice? = null
  var localLinkCta: String? = null
  // Starts at false rather than null so the primitive boolean parameter of the defaults
  // constructor gets a non-null placeholder when the key is absent; the still-set 0x1000 bit makes
  // the constructor use its own default instead.
  var localAutologinRequired: Boolean? = false
  // Each defaulted parameter that was read clears its bit
  var mask0 = -1
  reader.beginObject()
  while (reader.hasNext()) {
   // selectName returns the key's index in options, or -1 for a name not in the table.
   when (reader.selectName(options)) {
    -1 -> {
     reader.skipName()
     reader.skipValue()
    }
    0 -> {
     localEventId = intAdapter.fromJson(reader)
     if (localEventId == null) {
      throw Util.unexpectedNull("event_id", "event_id", reader)
     }
    }
    1 -> {
     localStartDate = offsetDateTimeAdapter.fromJson(reader)
     if (localStartDate == null) {
      throw Util.unexpectedNull("start_date", "start_date", reader)
     }
    }
    2 -> {
     localTitle = stringAdapter.fromJson(reader)
     if (localTitle == null) {
      throw Util.unexpectedNull("title", "title", reader)
     }
    }
    3 -> {
     localPictures = jsonBackgroundPictureAdapter.fromJson(reader)
     if (localPictures == null) {
      throw Util.unexpectedNull("pictures", "pictures", reader)
     }
    }
    4 -> {
     localIsOnline = booleanAdapter.fromJson(reader)
     if (localIsOnline == null) {
      throw Util.unexpectedNull("is_online", "is_online", reader)
     }
    }
    5 -> {
     localRegistrationState = registrationStateAdapter.fromJson(reader)
     if (localRegistrationState == null) {
      throw Util.unexpectedNull("registration_state", "registration_state",
          reader)
     }
    }
    6 -> {
     localIsPartner = booleanAdapter.fromJson(reader)
     if (localIsPartner == null) {
      throw Util.unexpectedNull("is_partner", "is_partner", reader)
     }
    }
    7 -> {
     localIsLastRemainingPlaces = booleanAdapter.fromJson(reader)
     if (localIsLastRemainingPlaces == null) {
      throw Util.unexpectedNull("is_last_remaining_places",
          "is_last_remaining_places", reader)
     }
    }
    8 -> {
     localRemainingPlaces = nullableIntAdapter.fromJson(reader)
     // The bit is cleared even when the JSON value is null, so an explicit null replaces the
     // constructor default with null.
     mask0 = mask0 and 0x100.inv()
    }
    9 -> {
     localCity = nullableStringAdapter.fromJson(reader)
     mask0 = mask0 and 0x200.inv()
    }
    10 -> {
     localPrice = jsonPriceAdapter.fromJson(reader)
     mask0 = mask0 and 0x400.inv()
    }
    11 -> {
     localLinkCta = nullableStringAdapter.fromJson(reader)
     mask0 = mask0 and 0x800.inv()
    }
    12 -> {
     // Unlike the other four defaulted fields, a JSON null is rejected here, and the bit is
     // cleared only after a non-null value is read.
     localAutologinRequired = booleanAdapter.fromJson(reader)
     if (localAutologinRequired == null) {
      throw Util.unexpectedNull("autologin_required",
          "autologin_required", reader)
     }
     mask0 = mask0 and 0x1000.inv()
    }
   }
  }
  reader.endObject()
  // 0xffffe0ff is -1 with bits 0x100 through 0x1000 cleared, meaning all five defaulted keys were
  // read. For example, if only remaining_places and city appeared, mask0 is 0xfffffcff, so the
  // reflective branch runs and price, link_cta and autologin_required take their defaults.
  if (mask0 == 0xffffe0ff.toInt()) {
   // All parameters with defaults are set, invoke the constructor directly
   @Suppress("UNCHECKED_CAST")
   return JsonUpcomingEvent(
    event_id = localEventId ?: throw Util.missingProperty("event_id", "event_id", reader),
    start_date = localStartDate ?: throw Util.missingProperty("start_date", "start_date", reader),
    title = localTitle ?: throw Util.missingProperty("title", "title", reader),
    pictures = localPictures ?: throw Util.missingProperty("pictures", "pictures", reader),
    is_online = localIsOnline ?: throw Util.missingProperty("is_online", "is_online", reader),
    registration_state = localRegistrationState ?: throw
        Util.missingProperty("registration_state", "registration_state", reader),
    is_partner = localIsPartner ?: throw Util.missingProperty("is_partner",
        "is_partner", reader),
    is_last_remaining_places = localIsLastRemainingPlaces ?: throw
        Util.missingProperty("is_last_remaining_places",
        "is_last_remaining_places", reader),
    remaining_places = localRemainingPlaces,
    city = localCity,
    price = localPrice,
    link_cta = localLinkCta,
    autologin_required = localAutologinRequired!!
   )
  } else {
   // Reflectively invoke the synthetic defaults constructor
   @Suppress("UNCHECKED_CAST")
   val localConstructor = this.constructorRef ?:
       JsonUpcomingEvent::class.java.getDeclaredConstructor(Int::class.java,
           OffsetDateTime::class.java, String::class.java, JsonBackgroundPicture::class.java,
           Boolean::class.java, RegistrationState::class.java, Boolean::class.java,
       Boolean::class.java, Int::class.javaObjectType, String::class.java,
           JsonPrice::class.java, String::class.java, Boolean::class.java, Int::class.java,
           Util.DEFAULT_CONSTRUCTOR_MARKER).also {
    // The parameter types above must match JsonUpcomingEvent's fields in order, followed by the
    // Int mask and the marker type, or the lookup fails.
    this.constructorRef = it
   }
   // Arguments follow the parameter order. mask0 tells the constructor which of the last five to
   // replace with defaults, and the trailing null fills the marker parameter.
   return localConstructor.newInstance(
    localEventId ?: throw Util.missingProperty("event_id", "event_id", reader),
    localStartDate ?: throw Util.missingProperty("start_date",
        "start_date", reader),
    localTitle ?: throw Util.missingProperty("title", "title", reader),
    localPictures ?: throw Util.missingProperty("pictures", "pictures",
        reader),
    localIsOnline ?: throw Util.missingProperty("is_online", "is_online",
        reader),
    localRegistrationState ?: throw
        Util.missingProperty("registration_state", "registration_state",
        reader),
    localIsPartner ?: throw Util.missingProperty("is_partner", "is_partner",
        reader),
    localIsLastRemainingPlaces ?: throw
        Util.missingProperty("is_last_remaining_places",
        "is_last_remaining_places", reader),
    localRemainingPlaces,
    localCity,
    localPrice,
    localLinkCta,
    localAutologinRequired,
    mask0,
    null
   )
  }
 }

 /**
  * Writes all thirteen keys in a fixed order, whatever order they were read in. A null value
  * throws because this adapter is not null-safe on its own.
  */
 override fun toJson(writer: JsonWriter, value: JsonUpcomingEvent?) {
  if (value == null) {
   throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("event_id")
  intAdapter.toJson(writer, value.event_id)
  writer.name("start_date")
  offsetDateTimeAdapter.toJson(writer, value.start_date)
  writer.name("title")
  stringAdapter.toJson(writer, value.title)
  writer.name("pictures")
  jsonBackgroundPictureAdapter.toJson(writer, value.pictures)
  writer.name("is_online")
  booleanAdapter.toJson(writer, value.is_online)
  writer.name("registration_state")
  registrationStateAdapter.toJson(writer, value.registration_state)
  writer.name("is_partner")
  booleanAdapter.toJson(writer, value.is_partner)
  writer.name("is_last_remaining_places")
  booleanAdapter.toJson(writer, value.is_last_remaining_places)
  writer.name("remaining_places")
  nullableIntAdapter.toJson(writer, value.remaining_places)
  writer.name("city")
  nullableStringAdapter.toJson(writer, value.city)
  writer.name("price")
  jsonPriceAdapter.toJson(writer, value.price)
  writer.name("link_cta")
  nullableStringAdapter.toJson(writer, value.link_cta)
  writer.name("autologin_required")
  booleanAdapter.toJson(writer, value.autologin_required)
  writer.endObject()
 }

 /**
  * The 36 passed to buildString is only an initial capacity.
  */
 override fun toString(): String = buildString(36) {
  append("GeneratedJsonAdapter(").append("JsonUpcomingEvent").append(')')
 }
}
