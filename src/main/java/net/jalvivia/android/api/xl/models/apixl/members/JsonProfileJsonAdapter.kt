/*
 * Reads and writes JsonProfile as a JSON object of 37 snake_case keys: 36 hold JsonProfileItem
 * values handled by one shared adapter, and gender is a plain string. fromJson walks the object
 * once, storing each matched value in a local and clearing that property's bit in one of two Int
 * masks. If every key was present it calls the primary constructor; otherwise it passes the values
 * and both masks to the Kotlin defaults constructor, which is resolved by reflection on first need
 * and cached in constructorRef. toJson writes all 37 keys in the same order as the read options.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem

/**
 * Needs the Moshi instance only at construction, to fetch the two property adapters; after that
 * its only changing state is the cached constructor.
 */
class JsonProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JsonProfile>() {
    /**
     * The index in this list is what selectName returns and what the when in fromJson switches on,
     * so inserting or reordering a name shifts every later branch and its mask bit; index 32 is
     * gender, the one String property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("religion",
        "religion_behaviour", "nationality", "marital_status", "live_with", "has_children",
        "children_wish", "studies", "job", "income", "relation_type", "language", "music", "movie",
        "pet", "hobbies", "dream", "leisure", "sports", "smoker", "food_habit", "height", "weight",
        "hair_color", "hair_style", "eyes", "ethnicity", "living_style", "attraction", "temper",
        "romantic", "marriage", "gender", "imperfection", "age", "astrological_sign",
        "gender_identity")

    /**
     * Serves every JsonProfileItem property, not only religion, for both reading and writing; the
     * "religion" argument does not restrict it to that key. JsonProfileItem here is the type
     * imported from the referentiallists package.
     */
    private val religionAdapter: JsonAdapter<JsonProfileItem?> =
        moshi.adapter(JsonProfileItem::class.java, setOf(), "religion")

    /**
     * Used for gender alone, the only property declared as String?.
     */
    private val genderAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
        "gender")

    @Volatile
    private var constructorRef: Constructor<JsonProfile>? = null

    override fun fromJson(reader: JsonReader): JsonProfile {
        // Each property starts as null and stays null when its key is absent; the mask bits, not
        // these nulls, decide whether the constructor applies the declared default.
        var religion: JsonProfileItem? = null
        var religionBehaviour: JsonProfileItem? = null
        var nationality: JsonProfileItem? = null
        var maritalStatus: JsonProfileItem? = null
        var liveWith: JsonProfileItem? = null
        var hasChildren: JsonProfileItem? = null
        var childrenWish: JsonProfileItem? = null
        var studies: JsonProfileItem? = null
        var job: JsonProfileItem? = null
        var income: JsonProfileItem? = null
        var relationType: JsonProfileItem? = null
        var language: JsonProfileItem? = null
        var music: JsonProfileItem? = null
        var movie: JsonProfileItem? = null
        var pet: JsonProfileItem? = null
        var hobbies: JsonProfileItem? = null
        var dream: JsonProfileItem? = null
        var leisure: JsonProfileItem? = null
        var sports: JsonProfileItem? = null
        var smoker: JsonProfileItem? = null
        var foodHabit: JsonProfileItem? = null
        var height: JsonProfileItem? = null
        var weight: JsonProfileItem? = null
        var hairColor: JsonProfileItem? = null
        var hairStyle: JsonProfileItem? = null
        var eyes: JsonProfileItem? = null
        var ethnicity: JsonProfileItem? = null
        var livingStyle: JsonProfileItem? = null
        var attraction: JsonProfileItem? = null
        var temper: JsonProfileItem? = null
        var romantic: JsonProfileItem? = null
        var marriage: JsonProfileItem? = null
        var gender: String? = null
        var imperfection: JsonProfileItem? = null
        var age: JsonProfileItem? = null
        var astrologicalSign: JsonProfileItem? = null
        var genderIdentity: JsonProfileItem? = null
        // Bits 0 to 31 of mask track the properties at option indexes 0 to 31, and bits 0 to 4 of
        // mask1 track indexes 32 to 36; both start at -1, meaning every property is still missing.
        var mask = -1
        var mask1 = -1
        // Throws if the next token is not the start of an object, so a JSON null or array here
        // fails before any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // A key matching an option returns its index; any other key returns -1 and is skipped
            // together with its value, and a repeated key overwrites the earlier local without
            // further effect on the mask.
            when (reader.selectName(options)) {
                0 -> {
                    // Reading clears the bit even when the JSON value is null, so an explicit null
                    // reaches the constructor as null instead of being replaced by the default.
                    religion = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    religionBehaviour = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    nationality = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    maritalStatus = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    liveWith = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    hasChildren = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    childrenWish = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    studies = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    job = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    income = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    relationType = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    language = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    music = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    movie = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 13).inv()
                }
                14 -> {
                    pet = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 14).inv()
                }
                15 -> {
                    hobbies = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 15).inv()
                }
                16 -> {
                    dream = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 16).inv()
                }
                17 -> {
                    leisure = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 17).inv()
                }
                18 -> {
                    sports = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 18).inv()
                }
                19 -> {
                    smoker = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 19).inv()
                }
                20 -> {
                    foodHabit = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 20).inv()
                }
                21 -> {
                    height = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 21).inv()
                }
                22 -> {
                    weight = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 22).inv()
                }
                23 -> {
                    hairColor = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 23).inv()
                }
                24 -> {
                    hairStyle = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 24).inv()
                }
                25 -> {
                    eyes = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 25).inv()
                }
                26 -> {
                    ethnicity = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 26).inv()
                }
                27 -> {
                    livingStyle = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 27).inv()
                }
                28 -> {
                    attraction = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 28).inv()
                }
                29 -> {
                    temper = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 29).inv()
                }
                30 -> {
                    romantic = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 30).inv()
                }
                31 -> {
                    // Bit 31 is the sign bit: (1 shl 31).inv() is Int.MAX_VALUE, so clearing it
                    // makes mask non-negative, which is why a full read leaves mask at exactly 0.
                    marriage = religionAdapter.fromJson(reader)
                    mask = mask and (1 shl 31).inv()
                }
                32 -> {
                    // Index 32 no longer fits in the first Int, so numbering restarts at bit 0 of
                    // mask1; gender is read with the String adapter.
                    gender = genderAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    imperfection = religionAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    age = religionAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    astrologicalSign = religionAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    genderIdentity = religionAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace matched by beginObject, leaving the reader just past this
        // object for the caller.
        reader.endObject()
        // All 37 properties were read, so the primary constructor can be used directly
        if (mask == 0 && mask1 == -32) {
            // mask == 0 means bits 0 to 31 are all clear, and mask1 == -32 is -1 with its low five
            // bits cleared (binary ...1100000), so the five later properties were read too and no
            // defaults are needed.
            return JsonProfile(
                religion = religion,
                religionBehaviour = religionBehaviour,
                nationality = nationality,
                maritalStatus = maritalStatus,
                liveWith = liveWith,
                hasChildren = hasChildren,
                childrenWish = childrenWish,
                studies = studies,
                job = job,
                income = income,
                relationType = relationType,
                language = language,
                music = music,
                movie = movie,
                pet = pet,
                hobbies = hobbies,
                dream = dream,
                leisure = leisure,
                sports = sports,
                smoker = smoker,
                foodHabit = foodHabit,
                height = height,
                weight = weight,
                hairColor = hairColor,
                hairStyle = hairStyle,
                eyes = eyes,
                ethnicity = ethnicity,
                livingStyle = livingStyle,
                attraction = attraction,
                temper = temper,
                romantic = romantic,
                marriage = marriage,
                gender = gender,
                imperfection = imperfection,
                age = age,
                astrologicalSign = astrologicalSign,
                genderIdentity = genderIdentity
            )
        } else {
            // Missing properties are filled with their defaults by the synthetic constructor
            @Suppress("UNCHECKED_CAST")
            var constructorLocal = constructorRef
            // Checked against the cached copy so reflection runs at most once per adapter
            // instance, apart from a race.
            if (constructorLocal == null) {
                // The parameter list is the 37 property types in declaration order, then one Int
                // mask per 32 properties (two here), then the marker type that distinguishes this
                // constructor.
                constructorLocal = JsonProfile::class.java.getDeclaredConstructor(
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    String::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    JsonProfileItem::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorLocal
            }
            // Argument order must match the lookup: properties, mask, mask1, then null for the
            // marker. For example, JSON with only "religion" and "gender" gives mask = -2 and
            // mask1 = -2, so the constructor uses its defaults for the other 35 properties.
            return constructorLocal!!.newInstance(
                religion,
                religionBehaviour,
                nationality,
                maritalStatus,
                liveWith,
                hasChildren,
                childrenWish,
                studies,
                job,
                income,
                relationType,
                language,
                music,
                movie,
                pet,
                hobbies,
                dream,
                leisure,
                sports,
                smoker,
                foodHabit,
                height,
                weight,
                hairColor,
                hairStyle,
                eyes,
                ethnicity,
                livingStyle,
                attraction,
                temper,
                romantic,
                marriage,
                gender,
                imperfection,
                age,
                astrologicalSign,
                genderIdentity,
                mask,
                mask1,
                null
            )
        }
    }

    /**
     * Writes keys in the same order as options and calls the property adapter for every value, so
     * null properties are passed to the adapters rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: JsonProfile?) {
        // A null profile is rejected instead of being written as JSON null; wrap the adapter with
        // nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name passed to writer.name must match its entry in options, or an object written
        // here would not read back into the same property.
        writer.beginObject()
        writer.name("religion")
        religionAdapter.toJson(writer, value_.religion)
        writer.name("religion_behaviour")
        religionAdapter.toJson(writer, value_.religionBehaviour)
        writer.name("nationality")
        religionAdapter.toJson(writer, value_.nationality)
        writer.name("marital_status")
        religionAdapter.toJson(writer, value_.maritalStatus)
        writer.name("live_with")
        religionAdapter.toJson(writer, value_.liveWith)
        writer.name("has_children")
        religionAdapter.toJson(writer, value_.hasChildren)
        writer.name("children_wish")
        religionAdapter.toJson(writer, value_.childrenWish)
        writer.name("studies")
        religionAdapter.toJson(writer, value_.studies)
        writer.name("job")
        religionAdapter.toJson(writer, value_.job)
        writer.name("income")
        religionAdapter.toJson(writer, value_.income)
        writer.name("relation_type")
        religionAdapter.toJson(writer, value_.relationType)
        writer.name("language")
        religionAdapter.toJson(writer, value_.language)
        writer.name("music")
        religionAdapter.toJson(writer, value_.music)
        writer.name("movie")
        religionAdapter.toJson(writer, value_.movie)
        writer.name("pet")
        religionAdapter.toJson(writer, value_.pet)
        writer.name("hobbies")
        religionAdapter.toJson(writer, value_.hobbies)
        writer.name("dream")
        religionAdapter.toJson(writer, value_.dream)
        writer.name("leisure")
        religionAdapter.toJson(writer, value_.leisure)
        writer.name("sports")
        religionAdapter.toJson(writer, value_.sports)
        writer.name("smoker")
        religionAdapter.toJson(writer, value_.smoker)
        writer.name("food_habit")
        religionAdapter.toJson(writer, value_.foodHabit)
        writer.name("height")
        religionAdapter.toJson(writer, value_.height)
        writer.name("weight")
        religionAdapter.toJson(writer, value_.weight)
        writer.name("hair_color")
        religionAdapter.toJson(writer, value_.hairColor)
        writer.name("hair_style")
        religionAdapter.toJson(writer, value_.hairStyle)
        writer.name("eyes")
        religionAdapter.toJson(writer, value_.eyes)
        writer.name("ethnicity")
        religionAdapter.toJson(writer, value_.ethnicity)
        writer.name("living_style")
        religionAdapter.toJson(writer, value_.livingStyle)
        writer.name("attraction")
        religionAdapter.toJson(writer, value_.attraction)
        writer.name("temper")
        religionAdapter.toJson(writer, value_.temper)
        writer.name("romantic")
        religionAdapter.toJson(writer, value_.romantic)
        writer.name("marriage")
        religionAdapter.toJson(writer, value_.marriage)
        writer.name("gender")
        // gender goes through genderAdapter to match its String type; every other value uses
        // religionAdapter.
        genderAdapter.toJson(writer, value_.gender)
        writer.name("imperfection")
        religionAdapter.toJson(writer, value_.imperfection)
        writer.name("age")
        religionAdapter.toJson(writer, value_.age)
        writer.name("astrological_sign")
        religionAdapter.toJson(writer, value_.astrologicalSign)
        writer.name("gender_identity")
        religionAdapter.toJson(writer, value_.genderIdentity)
        // Closes the object opened above, bracketing all 37 name and value writes.
        writer.endObject()
    }

    /**
     * Capacity 46 is only an initial buffer size; the returned text is fixed.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter").append('(').append("JsonProfile").append(')') }
}
