/*
 * Converts PutJsonFilters to and from a JSON object by giving each property its own delegate
 * adapter, all looked up from the Moshi instance once when the adapter is built. Reading stores
 * each field in a local nullable variable as its key arrives, in any order, and then builds the
 * data class. It throws when a required property is absent or explicitly null. Writing emits all
 * seven keys in a fixed order, using the same JSON names as the reader's options table, so reading
 * and writing stay symmetric.
 */
package net.jalvivia.android.api.xl.models.apixl.members.put

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PutJsonFiltersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PutJsonFilters>() {
    /**
     * The order of these keys sets the indices that selectName returns in fromJson, so adding or
     * reordering a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("distance",
            "age", "is_online", "is_profile_verified", "reflists", "place", "extended_mode")

    private val distanceAdapter: JsonAdapter<PutJsonFilterDistance> = moshi.adapter(PutJsonFilterDistance::class.java,
            emptySet(), "distance")

    private val ageAdapter: JsonAdapter<PutJsonFilterAge> = moshi.adapter(PutJsonFilterAge::class.java,
            emptySet(), "age")

    /**
     * The online, profileVerified and extendedMode adapters are typed nullable because those
     * properties are optional; the string argument names the property for Moshi's error reporting.
     */
    private val onlineAdapter: JsonAdapter<PutJsonFilterOnline?> = moshi.adapter(PutJsonFilterOnline::class.java,
            emptySet(), "online")

    private val profileVerifiedAdapter: JsonAdapter<PutJsonFilterProfileVerified?> =
            moshi.adapter(PutJsonFilterProfileVerified::class.java, emptySet(), "profileVerified")

    /**
     * Reflists is a JSON object whose keys stay strings and whose values are each decoded by the
     * adapter Moshi supplies for PutJsonMoreCriteriaValue.
     */
    private val refListsAdapter: JsonAdapter<Map<String, PutJsonMoreCriteriaValue>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            PutJsonMoreCriteriaValue::class.java), emptySet(), "refLists")

    private val placeAdapter: JsonAdapter<PutJsonFilterPlace> = moshi.adapter(PutJsonFilterPlace::class.java,
            emptySet(), "place")

    private val extendedModeAdapter: JsonAdapter<PutJsonFilterExtendedMode?> =
            moshi.adapter(PutJsonFilterExtendedMode::class.java, emptySet(), "extendedMode")

    /**
     * A key that appears twice keeps its last value, because each branch simply reassigns the
     * local. Example: {"distance":{…},"age":{…},"reflists":{},"place":{…},"extra":1} yields null
     * for online, profileVerified and extendedMode, and skips extra.
     */
    override fun fromJson(reader: JsonReader): PutJsonFilters {
        var distance: PutJsonFilterDistance? = null
        var age: PutJsonFilterAge? = null
        var online: PutJsonFilterOnline? = null
        var profileVerified: PutJsonFilterProfileVerified? = null
        var refLists: Map<String, PutJsonMoreCriteriaValue>? = null
        var place: PutJsonFilterPlace? = null
        var extendedMode: PutJsonFilterExtendedMode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required property rejects an explicit JSON null at once, and the error names
                // both the Kotlin property and the JSON key.
                0 -> distance = distanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
                        "distance", reader)
                1 -> age = ageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
                // Optional properties accept null, so an explicit null and an absent key give the
                // same result.
                2 -> online = onlineAdapter.fromJson(reader)
                3 -> profileVerified = profileVerifiedAdapter.fromJson(reader)
                4 -> refLists = refListsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refLists",
                        "reflists", reader)
                5 -> place = placeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place", "place",
                        reader)
                6 -> extendedMode = extendedModeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested objects or arrays,
                    // so the reader is left at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is reported here as missing rather than null; for
        // example, an object without "place" fails at this step, after the whole object has been
        // consumed.
        return PutJsonFilters(
                distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
                age = age ?: throw Util.missingProperty("age", "age", reader),
                online = online,
                profileVerified = profileVerified,
                refLists = refLists ?: throw Util.missingProperty("refLists", "reflists", reader),
                place = place ?: throw Util.missingProperty("place", "place", reader),
                extendedMode = extendedMode
        )
    }

    /**
     * Nullable properties are still passed to their adapters, so their names are written even when
     * the value is null; whether such a null pair stays in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PutJsonFilters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distance")
        distanceAdapter.toJson(writer, value.distance)
        writer.name("age")
        ageAdapter.toJson(writer, value.age)
        writer.name("is_online")
        onlineAdapter.toJson(writer, value.online)
        writer.name("is_profile_verified")
        profileVerifiedAdapter.toJson(writer, value.profileVerified)
        writer.name("reflists")
        refListsAdapter.toJson(writer, value.refLists)
        writer.name("place")
        placeAdapter.toJson(writer, value.place)
        writer.name("extended_mode")
        extendedModeAdapter.toJson(writer, value.extendedMode)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapter's target type, for use in logs and debugging.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PutJsonFilters").append(')')
    }
}
