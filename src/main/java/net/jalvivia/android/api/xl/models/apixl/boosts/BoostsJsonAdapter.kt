/*
 * Reads and writes the Boosts wrapper, whose only key, boosts, holds a list parsed through a Moshi
 * List<Boost> adapter. A one-bit mask records whether the key appeared. That bit chooses between
 * the primary constructor and a cached reflective one that applies the null default.
 */
package net.jalvivia.android.api.xl.models.apixl.boosts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BoostsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Boosts>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("boosts")

    /**
     * Built from a parameterized List<Boost> type, so each element goes through Moshi's adapter
     * for Boost.
     */
    private val listOfBoostAdapter: JsonAdapter<MutableList<Boost>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Boost::class.java),
            emptySet(),
            "boosts"
        )

    @Volatile
    private var constructorRef: Constructor<Boosts>? = null

    override fun fromJson(reader: JsonReader): Boosts {
        var resultBoosts: MutableList<Boost>? = null
        var constructorMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    resultBoosts = listOfBoostAdapter.fromJson(reader)
                    constructorMask = constructorMask and 1.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE is -1 with bit 0 cleared, meaning the key was present even if its value was
        // null; an object without the key keeps -1 and takes the reflective branch.
        if (constructorMask == 0xFFFFFFFE.toInt()) {
            return Boosts(
                boosts = resultBoosts
            )
        } else {
            val localConstructor: Constructor<Boosts> =
                this.constructorRef ?: Boosts::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                resultBoosts,
                constructorMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Boosts?) {
        // Null values are rejected; nullSafe wrapping is needed for nullable output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("boosts")
        listOfBoostAdapter.toJson(writer, value_.boosts)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Boosts)"
    }
}
