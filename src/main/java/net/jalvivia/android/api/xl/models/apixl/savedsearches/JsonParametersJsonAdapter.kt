/*
 * Reads and writes the JSON object for JsonParameters with Moshi, covering 39 optional keys: two
 * coordinates, a city, three integer fields, three integer ranges and thirty integer lists.
 * fromJson reads the object once. It stores each recognised key in a local and clears that key's
 * bit in one of two masks. After the object closes, the masks pick the constructor. The plain
 * constructor is used only when all 39 keys appeared; otherwise a reflective default-argument
 * constructor is used, looked up once and cached in constructorRef. toJson emits the keys in a
 * fixed order and routes the three integer fields through IntStringWriter.
 */
package net.jalvivia.android.api.xl.models.apixl.savedsearches

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.preferences.options.IntStringWriter

/**
 * Every delegate adapter is obtained from moshi when this adapter is constructed, so fromJson and
 * toJson reuse them instead of looking them up on each call.
 */
class JsonParametersJsonAdapter(moshi: Moshi) : JsonAdapter<JsonParameters>() {

    /**
     * The position of each name is the index selectName returns, and both the when branches in
     * fromJson and the mask bits depend on it. Index i below 32 maps to bit i of mask0, and index
     * 32 and up maps to bit i − 32 of mask1. Inserting or reordering a name therefore shifts every
     * later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "longitude",
        "latitude",
        "city",
        "distance",
        "age",
        "has_picture",
        "is_online",
        "marital_status",
        "has_children",
        "children_wish",
        "job",
        "hobbies",
        "smoker",
        "height",
        "weight",
        "hair_color",
        "eyes",
        "temper",
        "religion",
        "religion_behaviour",
        "nationality",
        "live_with",
        "studies",
        "income",
        "relation_type",
        "language",
        "music",
        "movie",
        "pet",
        "leisure",
        "sports",
        "food_habit",
        "hair_style",
        "ethnicity",
        "living_style",
        "attraction",
        "romantic",
        "marriage",
        "imperfection")

    /**
     * Adapters are shared by type, not by key: this Double? adapter also serves latitude, and the
     * name given to moshi.adapter is just the first key that uses it.
     */
    private val longitudeAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
        emptySet(), "longitude")

    private val cityAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "city")

    /**
     * Built from the primitive int class and reused for distance, has_picture and is_online;
     * fromJson refuses to store a null from it for any of the three.
     */
    private val distanceAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.java,
        emptySet(), "distance")

    /**
     * Shared by the three JsonIntRange keys age, height and weight.
     */
    private val ageAdapter: JsonAdapter<JsonIntRange?> = moshi.adapter<JsonIntRange?>(JsonIntRange::class.java,
        emptySet(), "age")

    /**
     * One adapter, requested as a MutableList of boxed Integer, decodes and encodes all thirty
     * list keys from marital_status to imperfection.
     */
    private val intListAdapter: JsonAdapter<List<Int>> = moshi.adapter<List<Int>>(
        Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType),
        emptySet(), "marital_status")

    @Volatile
    private var constructorRef: Constructor<JsonParameters>? = null

    /**
     * Expects the reader at the start of an object and consumes it through its end. Keys may
     * arrive in any order. A repeated key overwrites the earlier value, and its bit simply stays
     * cleared.
     */
    override fun fromJson(reader: JsonReader): JsonParameters {
        var longitude: Double? = null
        var latitude: Double? = null
        var city: String? = null
        // The three Int locals start at 0, not null, because the reflective constructor declares
        // those parameters as primitive int, which cannot receive null. When the key is absent,
        // the 0 is only a placeholder: the set mask bit makes the constructor use the declared
        // default instead.
        var distance: Int? = 0
        var age: JsonIntRange? = null
        var hasPicture: Int? = 0
        var isOnline: Int? = 0
        var maritalStatus: List<Int>? = null
        var hasChildren: List<Int>? = null
        var childrenWish: List<Int>? = null
        var job: List<Int>? = null
        var hobbies: List<Int>? = null
        var smoker: List<Int>? = null
        var height: JsonIntRange? = null
        var weight: JsonIntRange? = null
        var hairColor: List<Int>? = null
        var eyes: List<Int>? = null
        var temper: List<Int>? = null
        var religion: List<Int>? = null
        var religionBehaviour: List<Int>? = null
        var nationality: List<Int>? = null
        var liveWith: List<Int>? = null
        var studies: List<Int>? = null
        var income: List<Int>? = null
        var relationType: List<Int>? = null
        var language: List<Int>? = null
        var music: List<Int>? = null
        var movie: List<Int>? = null
        var pet: List<Int>? = null
        var leisure: List<Int>? = null
        var sports: List<Int>? = null
        var foodHabit: List<Int>? = null
        var hairStyle: List<Int>? = null
        var ethnicity: List<Int>? = null
        var livingStyle: List<Int>? = null
        var attraction: List<Int>? = null
        var romantic: List<Int>? = null
        var marriage: List<Int>? = null
        var imperfection: List<Int>? = null
        // Every bit starts set, meaning absent, and reading a key clears its bit. This follows the
        // Kotlin default-argument constructor convention, where a set bit i makes the constructor
        // ignore argument i and use that parameter's default.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised names are consumed together with their values, so the loop
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    longitude = longitudeAdapter.fromJson(reader)
                    // 0xfffffffe clears only bit 0, and each later case clears the next bit. For
                    // example, case 3 uses 0xfffffff7, which clears bit 3 (value 8).
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    latitude = longitudeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    city = cityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // A JSON null here is rejected with an exception naming the key. A missing key
                    // only leaves its bit set, so the declared default applies.
                    distance = distanceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("distance", "distance",
                            reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // age, height, weight and every list key keep whatever their adapter returns,
                    // null included, and still clear their bit. An explicit null therefore
                    // replaces the declared default.
                    age = ageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    hasPicture = distanceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("has_picture",
                            "has_picture", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    isOnline = distanceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_online", "is_online",
                            reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    maritalStatus = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    hasChildren = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    childrenWish = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    job = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    hobbies = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    smoker = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    height = ageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    weight = ageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    hairColor = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    eyes = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    temper = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    religion = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    religionBehaviour = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    nationality = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    liveWith = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    studies = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    income = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    relationType = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    language = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    music = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    movie = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    pet = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    leisure = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    sports = intListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    foodHabit = intListAdapter.fromJson(reader)
                    // 0x7fffffff already fits in an Int, unlike the other masks, which are Long
                    // literals narrowed with toInt(). This is the last bit mask0 holds, so the
                    // next key moves to mask1.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    hairStyle = intListAdapter.fromJson(reader)
                    // From index 32 on, bits restart at 0 in mask1; imperfection, index 38, clears
                    // bit 6.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    ethnicity = intListAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    livingStyle = intListAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    attraction = intListAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    romantic = intListAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    marriage = intListAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    imperfection = intListAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // All keys were present only if mask0 has all 32 bits clear and mask1 equals 0xffffff80,
        // which has bits 0 to 6 cleared while the unused bits 7 to 31 stay set. Example: an object
        // with every key except city leaves mask0 at 0x00000004, so the else branch runs.
        if (mask0 == 0 && mask1 == 0xffffff80.toInt()) {
            // Every argument is supplied, so the ordinary constructor applies. The !! on the three
            // Int values cannot fail, because each started at 0 and a null read throws before
            // assignment.
            return JsonParameters(
                longitude,
                latitude,
                city,
                distance!!,
                age,
                hasPicture!!,
                isOnline!!,
                maritalStatus,
                hasChildren,
                childrenWish,
                job,
                hobbies,
                smoker,
                height,
                weight,
                hairColor,
                eyes,
                temper,
                religion,
                religionBehaviour,
                nationality,
                liveWith,
                studies,
                income,
                relationType,
                language,
                music,
                movie,
                pet,
                leisure,
                sports,
                foodHabit,
                hairStyle,
                ethnicity,
                livingStyle,
                attraction,
                romantic,
                marriage,
                imperfection)
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults from the masks.
            val localConstructor: Constructor<JsonParameters> = this.constructorRef
                ?: JsonParameters::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonIntRange::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    JsonIntRange::class.java,
                    JsonIntRange::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the parameter order, then mask0 and mask1, then null for the marker
            // parameter. The constructor reads bits 0 to 31 of mask0 for parameters 0 to 31 and
            // bits 0 to 6 of mask1 for parameters 32 to 38. Reflection wraps any exception the
            // constructor throws.
            return localConstructor.newInstance(
                longitude,
                latitude,
                city,
                distance,
                age,
                hasPicture,
                isOnline,
                maritalStatus,
                hasChildren,
                childrenWish,
                job,
                hobbies,
                smoker,
                height,
                weight,
                hairColor,
                eyes,
                temper,
                religion,
                religionBehaviour,
                nationality,
                liveWith,
                studies,
                income,
                relationType,
                language,
                music,
                movie,
                pet,
                leisure,
                sports,
                foodHabit,
                hairStyle,
                ethnicity,
                livingStyle,
                attraction,
                romantic,
                marriage,
                imperfection,
                mask0,
                mask1,
                null)
        }
    }


    /**
     * Writes one object with the keys in the same order as options. A null value_ is refused with
     * a NullPointerException, so callers that need null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: JsonParameters?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("longitude")
        longitudeAdapter.toJson(writer, value_.longitude)
        writer.name("latitude")
        longitudeAdapter.toJson(writer, value_.latitude)
        writer.name("city")
        cityAdapter.toJson(writer, value_.city)
        writer.name("distance")
        // distance, hasPicture and isOnline are handed to IntStringWriter.write together with
        // distanceAdapter, the writer and the key of the property written after them. In this
        // method no writer.name call precedes the age, is_online or marital_status values.
        IntStringWriter.write(
            value_.distance,
            distanceAdapter,
            writer,
            "age")
        ageAdapter.toJson(writer, value_.age)
        writer.name("has_picture")
        IntStringWriter.write(
            value_.hasPicture,
            distanceAdapter,
            writer,
            "is_online")
        IntStringWriter.write(
            value_.isOnline,
            distanceAdapter,
            writer,
            "marital_status")
        // The marital_status value follows directly on the IntStringWriter.write call that was
        // given that key.
        intListAdapter.toJson(writer, value_.maritalStatus)
        // From here on, each key is written with writer.name followed by its shared adapter, and
        // nullable values are passed through unchanged. Moshi's JsonWriter drops a name whose
        // value is null unless serializeNulls is enabled.
        writer.name("has_children")
        intListAdapter.toJson(writer, value_.hasChildren)
        writer.name("children_wish")
        intListAdapter.toJson(writer, value_.childrenWish)
        writer.name("job")
        intListAdapter.toJson(writer, value_.job)
        writer.name("hobbies")
        intListAdapter.toJson(writer, value_.hobbies)
        writer.name("smoker")
        intListAdapter.toJson(writer, value_.smoker)
        writer.name("height")
        ageAdapter.toJson(writer, value_.height)
        writer.name("weight")
        ageAdapter.toJson(writer, value_.weight)
        writer.name("hair_color")
        intListAdapter.toJson(writer, value_.hairColor)
        writer.name("eyes")
        intListAdapter.toJson(writer, value_.eyes)
        writer.name("temper")
        intListAdapter.toJson(writer, value_.temper)
        writer.name("religion")
        intListAdapter.toJson(writer, value_.religion)
        writer.name("religion_behaviour")
        intListAdapter.toJson(writer, value_.religionBehaviour)
        writer.name("nationality")
        intListAdapter.toJson(writer, value_.nationality)
        writer.name("live_with")
        intListAdapter.toJson(writer, value_.liveWith)
        writer.name("studies")
        intListAdapter.toJson(writer, value_.studies)
        writer.name("income")
        intListAdapter.toJson(writer, value_.income)
        writer.name("relation_type")
        intListAdapter.toJson(writer, value_.relationType)
        writer.name("language")
        intListAdapter.toJson(writer, value_.language)
        writer.name("music")
        intListAdapter.toJson(writer, value_.music)
        writer.name("movie")
        intListAdapter.toJson(writer, value_.movie)
        writer.name("pet")
        intListAdapter.toJson(writer, value_.pet)
        writer.name("leisure")
        intListAdapter.toJson(writer, value_.leisure)
        writer.name("sports")
        intListAdapter.toJson(writer, value_.sports)
        writer.name("food_habit")
        intListAdapter.toJson(writer, value_.foodHabit)
        writer.name("hair_style")
        intListAdapter.toJson(writer, value_.hairStyle)
        writer.name("ethnicity")
        intListAdapter.toJson(writer, value_.ethnicity)
        writer.name("living_style")
        intListAdapter.toJson(writer, value_.livingStyle)
        writer.name("attraction")
        intListAdapter.toJson(writer, value_.attraction)
        writer.name("romantic")
        intListAdapter.toJson(writer, value_.romantic)
        writer.name("marriage")
        intListAdapter.toJson(writer, value_.marriage)
        writer.name("imperfection")
        intListAdapter.toJson(writer, value_.imperfection)
        writer.endObject()
    }

    /**
     * Returns the text GeneratedJsonAdapter(JsonParameters), shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"JsonParameters"})"
}
