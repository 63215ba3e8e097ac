/*
 * Converts JsonEventList to and from a JSON object with Moshi. Each of the five keys is matched by
 * its position in options, and its value is read or written by a per-type list or Boolean adapter.
 * fromJson gathers values into nullable locals and clears one bit of mask for each list key it
 * sees. If all four list keys arrive, it calls the primary constructor directly. Otherwise it
 * calls Kotlin's default-argument constructor through reflection, passing the mask, and caches
 * that constructor in constructorRef for later calls.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class JsonEventListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonEventList>() {
    /**
     * The index of each name is what selectName returns, so this order must match the when
     * branches in fromJson, 0 through 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "social_events",
        "other_country_events",
        "past_events",
        "registered_events",
        "has_sub_price"
    )

    // Shared by social_events and other_country_events
    private val listOfJsonUpcomingEventAdapter: JsonAdapter<List<JsonUpcomingEvent>> =
        moshi.adapter<List<JsonUpcomingEvent>>(
            Types.newParameterizedType(List::class.java, JsonUpcomingEvent::class.java),
            emptySet(),
            "social_events"
        )

    /**
     * The last argument names the property for Moshi's error reporting.
     */
    private val pastEventsAdapter: JsonAdapter<List<JsonPastEvent>> = moshi.adapter<List<JsonPastEvent>>(
        Types.newParameterizedType(List::class.java, JsonPastEvent::class.java),
        emptySet(),
        "past_events"
    )

    private val registeredEventsAdapter: JsonAdapter<List<JsonRegisteredEvent>> =
        moshi.adapter<List<JsonRegisteredEvent>>(
            Types.newParameterizedType(List::class.java, JsonRegisteredEvent::class.java),
            emptySet(),
            "registered_events"
        )

    private val hasSubPriceAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "has_sub_price")

    /**
     * The reflective lookup is cached here and marked volatile so other threads see it once set.
     * Two threads racing both find the same constructor, so the only cost is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JsonEventList>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("JsonEventList").append(')')
    }

    override fun fromJson(reader: JsonReader): JsonEventList {
        var zalviZa: List<JsonUpcomingEvent>? = null
        var otherCountryEvents: List<JsonUpcomingEvent>? = null
        var pastEvents: List<JsonPastEvent>? = null
        var registeredEvents: List<JsonRegisteredEvent>? = null
        var hasSubPrice: Boolean? = null
        // All bits start set. Bits 0 to 3 stand for the four list properties and are cleared when
        // their keys are read. has_sub_price gets no bit because it has no default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the empty
                    // default. Only a key that is absent gets the default.
                    zalviZa = listOfJsonUpcomingEventAdapter.fromJson(reader) ?: throw unexpectedNull("social_events", "social_events", reader)
                    // 1.inv() is 0xFFFFFFFE, so this clears only bit 0. A duplicate key overwrites
                    // the earlier value and leaves the bit cleared.
                    mask = mask and 1.inv()
                }

                1 -> {
                    otherCountryEvents = listOfJsonUpcomingEventAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "other_country_events",
                        "other_country_events",
                        reader
                    )
                    mask = mask and 2.inv()
                }

                2 -> {
                    pastEvents = pastEventsAdapter.fromJson(reader) ?: throw unexpectedNull("past_events", "past_events", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    registeredEvents = registeredEventsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "registered_events",
                        "registered_events",
                        reader
                    )
                    mask = mask and 8.inv()
                }

                // This key needs no mask bit. If it never appears, missingProperty is thrown after
                // the loop.
                4 -> hasSubPrice = hasSubPriceAdapter.fromJson(reader) ?: throw unexpectedNull("has_sub_price", "has_sub_price", reader)
                -1 -> {
                    // Dropping both the unknown name and its value puts the reader at the next
                    // key, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared, so every list key was read and each cast
        // below meets a non-null list. If past_events is absent, for example, mask ends as
        // 0xfffffff4 and the else branch runs.
        if (mask == 0xfffffff0.toInt()) {
            return JsonEventList(
                social_events = zalviZa as List<JsonUpcomingEvent>,
                other_country_events = otherCountryEvents as List<JsonUpcomingEvent>,
                past_events = pastEvents as List<JsonPastEvent>,
                registered_events = registeredEvents as List<JsonRegisteredEvent>,
                has_sub_price = hasSubPrice ?: throw missingProperty("has_sub_price", "has_sub_price", reader)
            )
        } else {
            // The signature is the Kotlin default-argument constructor: four Lists, a primitive
            // boolean, the int mask and a DefaultConstructorMarker. It only works while the data
            // class keeps exactly these parameters in this order.
            val localConstructor = this.constructorRef ?: JsonEventList::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                java.lang.Boolean.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }

            // Each set bit makes the constructor use that parameter's default instead of the null
            // local. If only has_sub_price arrives, mask stays -1 and all four lists become empty.
            // The marker argument is passed as null.
            return localConstructor.newInstance(
                zalviZa,
                otherCountryEvents,
                pastEvents,
                registeredEvents,
                hasSubPrice ?: throw missingProperty("has_sub_price", "has_sub_price", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JsonEventList?) {
        // A null value always throws. Writing a nullable JsonEventList needs the adapter wrapped
        // with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        // All five keys are written every time in this fixed order, empty lists included. So
        // reading this output back always takes the direct-constructor branch of fromJson.
        writer.name("social_events")
        listOfJsonUpcomingEventAdapter.toJson(writer, value_.social_events)
        writer.name("other_country_events")
        listOfJsonUpcomingEventAdapter.toJson(writer, value_.other_country_events)
        writer.name("past_events")
        pastEventsAdapter.toJson(writer, value_.past_events)
        writer.name("registered_events")
        registeredEventsAdapter.toJson(writer, value_.registered_events)
        writer.name("has_sub_price")
        hasSubPriceAdapter.toJson(writer, value_.has_sub_price)

        writer.endObject()
    }
}
