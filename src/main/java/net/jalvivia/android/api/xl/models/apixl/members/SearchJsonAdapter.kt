/*
 * Converts between JSON objects and Search values for Moshi, reading and writing 36 profile
 * criteria keyed by their snake_case JSON names. fromJson walks the object once and sends each
 * recognised name, through the options table, to one of two shared delegate adapters. It records
 * which keys it saw as cleared bits in two int masks. When every key was present it calls the
 * Search constructor directly; otherwise it reflectively calls the synthetic default-arguments
 * constructor, passing the masks so that missing properties take their declared defaults. toJson
 * writes all 36 keys back in the same fixed order, using the same delegates.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Built from the Moshi instance that supplies the two delegate adapters. Apart from the cached
 * constructor it holds no per-call state, so one instance serves repeated reads and writes.
 */
class SearchJsonAdapter(moshi: Moshi) : JsonAdapter<Search>() {
    /**
     * The position of each name here is the index selectName returns, and both the when branches
     * in fromJson and the bit each branch clears depend on it. Reordering or inserting a name
     * shifts every later index and bit. Names past the 32nd (sports, studies, temper, weight)
     * spill into the second mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "age", "astrological_sign", "attraction", "children_wish", "ethnicity", "eyes",
        "food_habit", "hair_color", "hair_style", "has_children", "height", "hobbies",
        "imperfection", "imperfections", "income", "job", "language", "leisure", "live_with",
        "living_style", "look", "marital_status", "marriage", "movie", "music", "nationality",
        "pet", "relation_type", "religion", "religion_behaviour", "romantic", "smoker", "sports",
        "studies", "temper", "weight",
    )
    /**
     * Delegate for the three range-typed properties: age, height and weight all read and write
     * through this one adapter.
     */
    private val ageAdapter: JsonAdapter<JsonProfileRangeItem> = moshi.adapter(JsonProfileRangeItem::class.java, emptySet(), "age")
    /**
     * Despite its name, this delegate is shared by all 33 JsonProfileItem properties; attraction,
     * eyes, smoker and the rest all go through it.
     */
    private val astrologicalSignAdapter: JsonAdapter<JsonProfileItem> = moshi.adapter(JsonProfileItem::class.java, emptySet(), "astrological_sign")
    @Volatile private var constructorRef: Constructor<Search>? = null
    /**
     * Reads one JSON object and builds a Search. Each property stays null unless its key appears,
     * and the masks decide whether absent properties receive constructor defaults instead.
     */
    override fun fromJson(reader: JsonReader): Search {
        var age: JsonProfileRangeItem?
        var astrologicalSign: JsonProfileItem?
        var attraction: JsonProfileItem?
        var childrenWish: JsonProfileItem?
        var ethnicity: JsonProfileItem?
        var eyes: JsonProfileItem?
        var foodHabit: JsonProfileItem?
        var hairColor: JsonProfileItem?
        var hairStyle: JsonProfileItem?
        var hasChildren: JsonProfileItem?
        var height: JsonProfileRangeItem?
        var hobbies: JsonProfileItem?
        var imperfection: JsonProfileItem?
        var imperfections: JsonProfileItem?
        var income: JsonProfileItem?
        var job: JsonProfileItem?
        var language: JsonProfileItem?
        var leisure: JsonProfileItem?
        var liveWith: JsonProfileItem?
        var livingStyle: JsonProfileItem?
        var look: JsonProfileItem?
        var maritalStatus: JsonProfileItem?
        var marriage: JsonProfileItem?
        var movie: JsonProfileItem?
        var music: JsonProfileItem?
        var nationality: JsonProfileItem?
        var pet: JsonProfileItem?
        var relationType: JsonProfileItem?
        var religion: JsonProfileItem?
        var religionBehaviour: JsonProfileItem?
        var romantic: JsonProfileItem?
        var smoker: JsonProfileItem?
        var sports: JsonProfileItem?
        var studies: JsonProfileItem?
        var temper: JsonProfileItem?
        var weight: JsonProfileRangeItem?
        var mask0 = -1
        // Both masks start with every bit set, and a set bit means "not seen". Bit i of mask0
        // tracks option index i for indices 0 to 31, and bit i of mask1 tracks index 32 + i, so
        // only the low four bits of mask1 ever change.
        var mask1 = -1
        // Throws if the reader is not at the start of an object. Every property local is then
        // reset to null, so any key that never appears passes null to the constructor.
        reader.beginObject()
        age = null
        astrologicalSign = null
        attraction = null
        childrenWish = null
        ethnicity = null
        eyes = null
        foodHabit = null
        hairColor = null
        hairStyle = null
        hasChildren = null
        height = null
        hobbies = null
        imperfection = null
        imperfections = null
        income = null
        job = null
        language = null
        leisure = null
        liveWith = null
        livingStyle = null
        look = null
        maritalStatus = null
        marriage = null
        movie = null
        music = null
        nationality = null
        pet = null
        relationType = null
        religion = null
        religionBehaviour = null
        romantic = null
        smoker = null
        sports = null
        studies = null
        temper = null
        weight = null
        // Loops over every name/value pair in the object. A key that occurs twice is read both
        // times and the later value wins; its bit is already cleared, so the masks are unaffected.
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 for a
            // name not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    age = ageAdapter.fromJson(reader)
                    // Clearing bit 0 records that age was present even if its JSON value was null,
                    // so an explicit null overrides the constructor default. Each later branch
                    // clears the bit equal to its option index; for example, index 10 (height)
                    // clears 0x400 by masking with 0xFFFFFBFF.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    astrologicalSign = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    // From here on, every JsonProfileItem property reuses astrologicalSignAdapter;
                    // only the three range properties use ageAdapter.
                    attraction = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    childrenWish = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    ethnicity = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    eyes = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    foodHabit = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    hairColor = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    hairStyle = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    hasChildren = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    // height is a range property, so it goes through ageAdapter like age and
                    // weight.
                    height = ageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    hobbies = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    imperfection = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    imperfections = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    income = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    job = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    language = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    leisure = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    liveWith = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }
                19 -> {
                    livingStyle = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }
                20 -> {
                    look = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }
                21 -> {
                    maritalStatus = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }
                22 -> {
                    marriage = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    movie = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFF7FFFFF.toInt()
                }
                24 -> {
                    music = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }
                25 -> {
                    nationality = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }
                26 -> {
                    pet = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }
                27 -> {
                    relationType = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xF7FFFFFF.toInt()
                }
                28 -> {
                    religion = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xEFFFFFFF.toInt()
                }
                29 -> {
                    religionBehaviour = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xDFFFFFFF.toInt()
                }
                30 -> {
                    romantic = astrologicalSignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xBFFFFFFF.toInt()
                }
                31 -> {
                    smoker = astrologicalSignAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, and 0x7FFFFFFF already fits in an Int, so unlike the
                    // other masks it needs no toInt conversion.
                    mask0 = mask0 and 0x7FFFFFFF
                }
                32 -> {
                    sports = astrologicalSignAdapter.fromJson(reader)
                    // Index 32 no longer fits in a 32-bit int, so sports starts mask1 at bit 0;
                    // studies, temper and weight take bits 1 to 3.
                    mask1 = mask1 and 0xFFFFFFFE.toInt()
                }
                33 -> {
                    studies = astrologicalSignAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFD.toInt()
                }
                34 -> {
                    temper = astrologicalSignAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFFB.toInt()
                }
                35 -> {
                    // weight is the last option, index 35, so it clears bit 3 of mask1 (35 - 32).
                    weight = ageAdapter.fromJson(reader)
                    mask1 = mask1 and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    // Names not in options are passed over by skipping both the name and its
                    // entire value, including any nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for the
        // caller.
        reader.endObject()
        // All 36 keys were seen exactly when mask0 has every bit cleared and mask1 has its low
        // four bits cleared. The upper 28 bits of mask1 are never touched, hence the comparison
        // with 0xFFFFFFF0 rather than 0. If even one key is absent, the reflective path below is
        // taken.
        return if (mask0 == 0 && mask1 == 0xFFFFFFF0.toInt()) {
            // Fast path: every argument came from the JSON, so no defaults are needed and no
            // reflection is used.
            Search(
                age = age,
                astrological_sign = astrologicalSign,
                attraction = attraction,
                children_wish = childrenWish,
                ethnicity = ethnicity,
                eyes = eyes,
                food_habit = foodHabit,
                hair_color = hairColor,
                hair_style = hairStyle,
                has_children = hasChildren,
                height = height,
                hobbies = hobbies,
                imperfection = imperfection,
                imperfections = imperfections,
                income = income,
                job = job,
                language = language,
                leisure = leisure,
                live_with = liveWith,
                living_style = livingStyle,
                look = look,
                marital_status = maritalStatus,
                marriage = marriage,
                movie = movie,
                music = music,
                nationality = nationality,
                pet = pet,
                relation_type = relationType,
                religion = religion,
                religion_behaviour = religionBehaviour,
                romantic = romantic,
                smoker = smoker,
                sports = sports,
                studies = studies,
                temper = temper,
                weight = weight,
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies their defaults.
            val constructorRef = this.constructorRef ?: Search::class.java.getDeclaredConstructor(
                JsonProfileRangeItem::class.java,
                JsonProfileItem::class.java,
                JsonProfileItem::class.java,
                JsonProfileItem::class.java,
                JsonProfileItem::class.java,
                JsonProfileItem::class.java,
                JsonProfileItem::class.java,
                JsonProfileItem::class.java,
                JsonProfileItem::class.java,
                JsonProfileItem::class.java,
                JsonProfileRangeItem::class.java,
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
                JsonProfileRangeItem::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // The lookup asks for the 36 property types in declaration order, followed by two
                // Int masks and the marker parameter, which matches the signature Kotlin generates
                // for a constructor with defaults over more than 32 parameters. Any change to the
                // order or types of Search's parameters must be mirrored here. The constructor
                // found is kept for later calls.
                this.constructorRef = it
            }
            // Each set bit tells the constructor to ignore the value passed and use that
            // parameter's default instead. For JSON holding only age, smoker and weight, mask0
            // becomes 0x7FFFFFFE and mask1 becomes 0xFFFFFFF7, so those three take the values read
            // and the other 33 take defaults. The trailing null fills the marker slot.
            constructorRef.newInstance(
                age,
                astrologicalSign,
                attraction,
                childrenWish,
                ethnicity,
                eyes,
                foodHabit,
                hairColor,
                hairStyle,
                hasChildren,
                height,
                hobbies,
                imperfection,
                imperfections,
                income,
                job,
                language,
                leisure,
                liveWith,
                livingStyle,
                look,
                maritalStatus,
                marriage,
                movie,
                music,
                nationality,
                pet,
                relationType,
                religion,
                religionBehaviour,
                romantic,
                smoker,
                sports,
                studies,
                temper,
                weight,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes value as a JSON object, emitting all 36 keys in option order, with each property
     * going through the same delegate used to read it.
     */
    override fun toJson(writer: JsonWriter, value: Search?) {
        // Null handling is left to an outer nullSafe wrapper, so reaching this method with null is
        // treated as a caller error.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every writer.name call is followed by exactly one delegate write, which JsonWriter
        // requires before the next name.
        writer.beginObject()
        writer.name("age")
        this.ageAdapter.toJson(writer, value.age)
        writer.name("astrological_sign")
        this.astrologicalSignAdapter.toJson(writer, value.astrological_sign)
        writer.name("attraction")
        this.astrologicalSignAdapter.toJson(writer, value.attraction)
        writer.name("children_wish")
        this.astrologicalSignAdapter.toJson(writer, value.children_wish)
        writer.name("ethnicity")
        this.astrologicalSignAdapter.toJson(writer, value.ethnicity)
        writer.name("eyes")
        this.astrologicalSignAdapter.toJson(writer, value.eyes)
        writer.name("food_habit")
        this.astrologicalSignAdapter.toJson(writer, value.food_habit)
        writer.name("hair_color")
        this.astrologicalSignAdapter.toJson(writer, value.hair_color)
        writer.name("hair_style")
        this.astrologicalSignAdapter.toJson(writer, value.hair_style)
        writer.name("has_children")
        this.astrologicalSignAdapter.toJson(writer, value.has_children)
        writer.name("height")
        // height and weight use ageAdapter, mirroring how they are read.
        this.ageAdapter.toJson(writer, value.height)
        writer.name("hobbies")
        this.astrologicalSignAdapter.toJson(writer, value.hobbies)
        writer.name("imperfection")
        this.astrologicalSignAdapter.toJson(writer, value.imperfection)
        writer.name("imperfections")
        this.astrologicalSignAdapter.toJson(writer, value.imperfections)
        writer.name("income")
        this.astrologicalSignAdapter.toJson(writer, value.income)
        writer.name("job")
        this.astrologicalSignAdapter.toJson(writer, value.job)
        writer.name("language")
        this.astrologicalSignAdapter.toJson(writer, value.language)
        writer.name("leisure")
        this.astrologicalSignAdapter.toJson(writer, value.leisure)
        writer.name("live_with")
        this.astrologicalSignAdapter.toJson(writer, value.live_with)
        writer.name("living_style")
        this.astrologicalSignAdapter.toJson(writer, value.living_style)
        writer.name("look")
        this.astrologicalSignAdapter.toJson(writer, value.look)
        writer.name("marital_status")
        this.astrologicalSignAdapter.toJson(writer, value.marital_status)
        writer.name("marriage")
        this.astrologicalSignAdapter.toJson(writer, value.marriage)
        writer.name("movie")
        this.astrologicalSignAdapter.toJson(writer, value.movie)
        writer.name("music")
        this.astrologicalSignAdapter.toJson(writer, value.music)
        writer.name("nationality")
        this.astrologicalSignAdapter.toJson(writer, value.nationality)
        writer.name("pet")
        this.astrologicalSignAdapter.toJson(writer, value.pet)
        writer.name("relation_type")
        this.astrologicalSignAdapter.toJson(writer, value.relation_type)
        writer.name("religion")
        this.astrologicalSignAdapter.toJson(writer, value.religion)
        writer.name("religion_behaviour")
        this.astrologicalSignAdapter.toJson(writer, value.religion_behaviour)
        writer.name("romantic")
        this.astrologicalSignAdapter.toJson(writer, value.romantic)
        writer.name("smoker")
        this.astrologicalSignAdapter.toJson(writer, value.smoker)
        writer.name("sports")
        this.astrologicalSignAdapter.toJson(writer, value.sports)
        writer.name("studies")
        this.astrologicalSignAdapter.toJson(writer, value.studies)
        writer.name("temper")
        this.astrologicalSignAdapter.toJson(writer, value.temper)
        writer.name("weight")
        this.ageAdapter.toJson(writer, value.weight)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the handled type, which helps when inspecting which adapter
     * Moshi picked.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Search)"
    }
}
