/*
 * Reads and writes JsonSearch as a JSON object with 35 snake_case keys, passing each value to one
 * of three nested adapters: one for JsonProfileItem, one for JsonProfileRangeItem (height, weight,
 * age) and one for a list of strings (gender). fromJson matches each key against a fixed option
 * table, keeps the decoded value in a local and clears that key's bit in one of two Int masks. It
 * then builds the object through the primary constructor when every key was seen, or otherwise
 * through a reflective default-argument constructor that receives the masks. The constructor found
 * by reflection is cached in a volatile field that later calls reuse. toJson writes all keys in
 * the same fixed order whatever was present on read.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem

@Suppress("DEPRECATION", "UNCHECKED_CAST")
class JsonSearchJsonAdapter(moshi: Moshi) : JsonAdapter<JsonSearch>() {
    /**
     * The position of each name here is the index selectName returns and the branch number in
     * fromJson, so inserting or reordering a name shifts every later branch and its mask bit;
     * index 32, gender, is the first that falls into mask1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("religion", 
        "religion_behaviour", "nationality", "marital_status", "live_with", "has_children", 
        "children_wish", "studies", "job", "income", "relation_type", "language", "music", 
        "movie", "pet", "hobbies", "leisure", "sports", "smoker", "food_habit", "look", "height", 
        "weight", "hair_color", "hair_style", "eyes", "ethnicity", "living_style", "attraction", 
        "temper", "romantic", "marriage", "gender", "imperfections", "age")

    /**
     * One instance reads and writes all 31 JsonProfileItem keys; the trailing name is only the
     * first property that uses it.
     */
    private val jsonProfileItemAdapter: JsonAdapter<JsonProfileItem> =
            moshi.adapter(JsonProfileItem::class.java, emptySet(), "religion")

    /**
     * Shared by height, weight and age, the three range-valued keys.
     */
    private val jsonProfileRangeItemAdapter: JsonAdapter<JsonProfileRangeItem> =
            moshi.adapter(JsonProfileRangeItem::class.java, emptySet(), "height")

    /**
     * The element type is String, matching List<String>.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), 
        emptySet(), "gender")

    @Volatile
    private var constructorRef: Constructor<JsonSearch>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JsonSearch)"

    /**
     * Every bit in both masks starts set, meaning "use the constructor default"; reading a key
     * clears its bit, so after the loop a bit that is still set marks a key that never appeared.
     */
    override fun fromJson(reader: JsonReader): JsonSearch {
        // Bit i tracks option i for indices 0 to 31; -1 has all 32 bits set.
        var mask0 = -1
        // Bits 0 to 2 track options 32 to 34 (gender, imperfections, age); its higher bits are
        // never cleared.
        var mask1 = -1
        reader.beginObject()
        // Locals start null and stay null for absent keys; for those keys the mask, not this null,
        // decides what the constructor stores.
        var religion1: JsonProfileItem? = null
        var religionBehaviour2: JsonProfileItem? = null
        var nationality3: JsonProfileItem? = null
        var maritalStatus4: JsonProfileItem? = null
        var liveWith5: JsonProfileItem? = null
        var hasChildren6: JsonProfileItem? = null
        var childrenWish7: JsonProfileItem? = null
        var studies8: JsonProfileItem? = null
        var job9: JsonProfileItem? = null
        var income10: JsonProfileItem? = null
        var relationType11: JsonProfileItem? = null
        var language12: JsonProfileItem? = null
        var music13: JsonProfileItem? = null
        var movie14: JsonProfileItem? = null
        var pet15: JsonProfileItem? = null
        var hobbies16: JsonProfileItem? = null
        var leisure17: JsonProfileItem? = null
        var sports18: JsonProfileItem? = null
        var smoker19: JsonProfileItem? = null
        var foodHabit20: JsonProfileItem? = null
        var look21: JsonProfileItem? = null
        var height22: JsonProfileRangeItem? = null
        var weight23: JsonProfileRangeItem? = null
        var hairColor24: JsonProfileItem? = null
        var hairStyle25: JsonProfileItem? = null
        var eyes26: JsonProfileItem? = null
        var ethnicity27: JsonProfileItem? = null
        var livingStyle28: JsonProfileItem? = null
        var attraction29: JsonProfileItem? = null
        var temper30: JsonProfileItem? = null
        var romantic31: JsonProfileItem? = null
        var marriage32: JsonProfileItem? = null
        var gender33: List<String>? = null
        var imperfections34: JsonProfileItem? = null
        var age35: JsonProfileRangeItem? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for a name not in
            // the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key and its whole value, nested objects or arrays included, are
                    // skipped so the reader is left at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    religion1 = this.jsonProfileItemAdapter.fromJson(reader)
                    // -2 is ~1 (binary ...11110), so the and clears bit 0 only; branch k uses ~(1
                    // shl k), e.g. -3 = ~2 for bit 1 and -513 = ~512 for bit 9. The bit is cleared
                    // even when the value read is null, so an explicit JSON null reaches the
                    // constructor instead of the default, and a repeated key overwrites the local
                    // and clears the same bit again.
                    mask0 = mask0 and -2
                }
                1 -> {
                    religionBehaviour2 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    nationality3 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    maritalStatus4 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    liveWith5 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    hasChildren6 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    childrenWish7 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    studies8 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    job9 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    income10 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                10 -> {
                    relationType11 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    language12 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }
                12 -> {
                    music13 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -4097
                }
                13 -> {
                    movie14 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -8193
                }
                14 -> {
                    pet15 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -16385
                }
                15 -> {
                    hobbies16 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -32769
                }
                16 -> {
                    leisure17 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }
                17 -> {
                    sports18 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }
                18 -> {
                    smoker19 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }
                19 -> {
                    foodHabit20 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -524289
                }
                20 -> {
                    look21 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }
                21 -> {
                    height22 = this.jsonProfileRangeItemAdapter.fromJson(reader)
                    mask0 = mask0 and -2097153
                }
                22 -> {
                    weight23 = this.jsonProfileRangeItemAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }
                23 -> {
                    hairColor24 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -8388609
                }
                24 -> {
                    hairStyle25 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -16777217
                }
                25 -> {
                    eyes26 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -33554433
                }
                26 -> {
                    ethnicity27 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -67108865
                }
                27 -> {
                    livingStyle28 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -134217729
                }
                28 -> {
                    attraction29 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -268435457
                }
                29 -> {
                    temper30 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -536870913
                }
                30 -> {
                    romantic31 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask0 = mask0 and -1073741825
                }
                31 -> {
                    marriage32 = this.jsonProfileItemAdapter.fromJson(reader)
                    // Int.MAX_VALUE is ~(1 shl 31) and clears the sign bit; once all 32 keys of
                    // this mask are read, mask0 is exactly 0.
                    mask0 = mask0 and Int.MAX_VALUE
                }
                32 -> {
                    gender33 = this.listOfStringAdapter.fromJson(reader)
                    // Options past index 31 restart at bit 0 of mask1, so gender uses -2 here just
                    // as religion does in mask0.
                    mask1 = mask1 and -2
                }
                33 -> {
                    imperfections34 = this.jsonProfileItemAdapter.fromJson(reader)
                    mask1 = mask1 and -3
                }
                34 -> {
                    age35 = this.jsonProfileRangeItemAdapter.fromJson(reader)
                    // -5 clears bit 2; after all three keys of this mask are read, mask1 is -1
                    // with bits 0 to 2 cleared, which is -8.
                    mask1 = mask1 and -5
                }
            }
        }
        reader.endObject()
        // mask0 == 0 and mask1 == -8 (binary ...11111000) hold only when each of the 35 keys was
        // read at least once, so no default is needed and the primary constructor is called
        // directly. For example, input that lacks only age leaves bit 2 of mask1 set, mask1 is -4,
        // and the reflective path runs.
        return if (mask0 == 0 && mask1 == -8) {
            JsonSearch(religion1, religionBehaviour2, nationality3, maritalStatus4, liveWith5, hasChildren6, 
                    childrenWish7, studies8, job9, income10, relationType11, language12, music13, movie14, 
                    pet15, hobbies16, leisure17, sports18, smoker19, foodHabit20, look21, height22, weight23, 
                    hairColor24, hairStyle25, eyes26, ethnicity27, livingStyle28, attraction29, temper30, 
                    romantic31, marriage32, gender33, imperfections34, age35)
        } else {
            // Copied to a local so the volatile field is read once per call.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Kotlin's default-argument constructor takes the 35 properties in declaration
                // order, then the two Int masks, then a DefaultConstructorMarker; this type list
                // must keep exactly that order and count, or the lookup throws
                // NoSuchMethodException. List::class.java is the erased type of gender, and
                // Integer.TYPE is primitive int.
                localConstructor = JsonSearch::class.java.getDeclaredConstructor(
                        JsonProfileItem::class.java, JsonProfileItem::class.java, JsonProfileItem::class.java, 
                        JsonProfileItem::class.java, JsonProfileItem::class.java, JsonProfileItem::class.java, 
                        JsonProfileItem::class.java, JsonProfileItem::class.java, JsonProfileItem::class.java, 
                        JsonProfileItem::class.java, JsonProfileItem::class.java, JsonProfileItem::class.java, 
                        JsonProfileItem::class.java, JsonProfileItem::class.java, JsonProfileItem::class.java, 
                        JsonProfileItem::class.java, JsonProfileItem::class.java, JsonProfileItem::class.java, 
                        JsonProfileItem::class.java, JsonProfileItem::class.java, JsonProfileItem::class.java, 
                        JsonProfileRangeItem::class.java, JsonProfileRangeItem::class.java, 
                        JsonProfileItem::class.java, JsonProfileItem::class.java, JsonProfileItem::class.java, 
                        JsonProfileItem::class.java, JsonProfileItem::class.java, JsonProfileItem::class.java, 
                        JsonProfileItem::class.java, JsonProfileItem::class.java, JsonProfileItem::class.java, 
                        List::class.java, JsonProfileItem::class.java, JsonProfileRangeItem::class.java, 
                        Integer.TYPE, Integer.TYPE, DefaultConstructorMarker::class.java)
                this.constructorRef = localConstructor
            }
            requireNotNull(localConstructor)
            // In the masks passed here, a set bit tells the constructor to ignore the matching
            // argument and use the declared default, and a clear bit tells it to keep the value
            // read; the trailing null fills the marker slot. An exception thrown by the
            // constructor arrives wrapped in InvocationTargetException.
            localConstructor.newInstance(religion1, religionBehaviour2, nationality3, maritalStatus4, liveWith5, 
                    hasChildren6, childrenWish7, studies8, job9, income10, relationType11, language12, music13, 
                    movie14, pet15, hobbies16, leisure17, sports18, smoker19, foodHabit20, look21, height22, 
                    weight23, hairColor24, hairStyle25, eyes26, ethnicity27, livingStyle28, attraction29, temper30, 
                    romantic31, marriage32, gender33, imperfections34, age35, mask0, mask1, null as DefaultConstructorMarker?) as JsonSearch
        }
    }

    /**
     * Writes the keys in the same order as options, each through the same nested adapter used when
     * reading, so a round trip pairs each key with the same property; a null JsonSearch is
     * rejected up front instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: JsonSearch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("religion")
        // Property values, null included, go to the nested adapters unchanged; this method names
        // every key, and whether a null value is written or dropped along with its name is left to
        // the nested adapter and the writer.
        this.jsonProfileItemAdapter.toJson(writer, value_.religion)
        writer.name("religion_behaviour")
        this.jsonProfileItemAdapter.toJson(writer, value_.religionBehaviour)
        writer.name("nationality")
        this.jsonProfileItemAdapter.toJson(writer, value_.nationality)
        writer.name("marital_status")
        this.jsonProfileItemAdapter.toJson(writer, value_.maritalStatus)
        writer.name("live_with")
        this.jsonProfileItemAdapter.toJson(writer, value_.liveWith)
        writer.name("has_children")
        this.jsonProfileItemAdapter.toJson(writer, value_.hasChildren)
        writer.name("children_wish")
        this.jsonProfileItemAdapter.toJson(writer, value_.childrenWish)
        writer.name("studies")
        this.jsonProfileItemAdapter.toJson(writer, value_.studies)
        writer.name("job")
        this.jsonProfileItemAdapter.toJson(writer, value_.job)
        writer.name("income")
        this.jsonProfileItemAdapter.toJson(writer, value_.income)
        writer.name("relation_type")
        this.jsonProfileItemAdapter.toJson(writer, value_.relationType)
        writer.name("language")
        this.jsonProfileItemAdapter.toJson(writer, value_.language)
        writer.name("music")
        this.jsonProfileItemAdapter.toJson(writer, value_.music)
        writer.name("movie")
        this.jsonProfileItemAdapter.toJson(writer, value_.movie)
        writer.name("pet")
        this.jsonProfileItemAdapter.toJson(writer, value_.pet)
        writer.name("hobbies")
        this.jsonProfileItemAdapter.toJson(writer, value_.hobbies)
        writer.name("leisure")
        this.jsonProfileItemAdapter.toJson(writer, value_.leisure)
        writer.name("sports")
        this.jsonProfileItemAdapter.toJson(writer, value_.sports)
        writer.name("smoker")
        this.jsonProfileItemAdapter.toJson(writer, value_.smoker)
        writer.name("food_habit")
        this.jsonProfileItemAdapter.toJson(writer, value_.foodHabit)
        writer.name("look")
        this.jsonProfileItemAdapter.toJson(writer, value_.look)
        writer.name("height")
        // height, weight and age go through the range adapter, matching the adapter used for them
        // in fromJson.
        this.jsonProfileRangeItemAdapter.toJson(writer, value_.height)
        writer.name("weight")
        this.jsonProfileRangeItemAdapter.toJson(writer, value_.weight)
        writer.name("hair_color")
        this.jsonProfileItemAdapter.toJson(writer, value_.hairColor)
        writer.name("hair_style")
        this.jsonProfileItemAdapter.toJson(writer, value_.hairStyle)
        writer.name("eyes")
        this.jsonProfileItemAdapter.toJson(writer, value_.eyes)
        writer.name("ethnicity")
        this.jsonProfileItemAdapter.toJson(writer, value_.ethnicity)
        writer.name("living_style")
        this.jsonProfileItemAdapter.toJson(writer, value_.livingStyle)
        writer.name("attraction")
        this.jsonProfileItemAdapter.toJson(writer, value_.attraction)
        writer.name("temper")
        this.jsonProfileItemAdapter.toJson(writer, value_.temper)
        writer.name("romantic")
        this.jsonProfileItemAdapter.toJson(writer, value_.romantic)
        writer.name("marriage")
        this.jsonProfileItemAdapter.toJson(writer, value_.marriage)
        writer.name("gender")
        // gender is written by the list adapter as a JSON array of strings.
        this.listOfStringAdapter.toJson(writer, value_.gender)
        writer.name("imperfections")
        this.jsonProfileItemAdapter.toJson(writer, value_.imperfections)
        writer.name("age")
        this.jsonProfileRangeItemAdapter.toJson(writer, value_.age)
        writer.endObject()
    }
}
