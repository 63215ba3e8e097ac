/*
 * Reads and writes a Profile as a JSON object of 38 snake_case keys, each holding a
 * JsonProfileItem handled by one shared item adapter. fromJson matches each key by its index in
 * the options table, stores the value in a local and clears that key's bit in one of two int
 * masks. When all 38 keys were seen, it calls the Profile constructor directly. Otherwise it
 * passes both masks to a reflectively found constructor, cached in constructorRef, so the absent
 * keys take their defaults. toJson writes the same keys back in table order.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor, it keeps no state between calls. The JsonProfileItem adapter
 * is requested from the given Moshi instance while this adapter is being built.
 */
class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {

    /**
     * Key order matters here. selectName returns a key's position in this list, and that position
     * picks both the when branch and the mask bit. Positions 0 to 31 map to bits of
     * intermissionOne, and 32 to 37 map to bits 0 to 5 of intermissionTwo. Bit n also refers to
     * the nth argument passed to the reflective constructor, so this order must follow Profile's
     * parameter order.
     */
    private val options = JsonReader.Options.of(
        "age",
        "astrological_sign",
        "attraction",
        "children_wish",
        "dream",
        "ethnicity",
        "eyes",
        "food_habit",
        "hair_color",
        "hair_style",
        "has_children",
        "height",
        "hobbies",
        "imperfection",
        "imperfections",
        "income",
        "job",
        "language",
        "leisure",
        "live_with",
        "living_style",
        "look",
        "marital_status",
        "marriage",
        "movie",
        "music",
        "nationality",
        "pet",
        "relation_type",
        "religion",
        "religion_behaviour",
        "romantic",
        "smoker",
        "sports",
        "studies",
        "temper",
        "weight",
        "gender_identity"
    )

    /**
     * It is resolved once and reused for every key, since all 38 properties share the
     * JsonProfileItem type.
     */
    private val itemAdapter: JsonAdapter<JsonProfileItem> = moshi.adapter(
        JsonProfileItem::class.java,
        emptySet(),
        "age"
    )

    @Volatile
    private var constructorRef: Constructor<Profile>? = null

    /**
     * Consumes one JSON object and leaves the reader after its closing brace. Unknown keys are
     * skipped, a repeated key overwrites the earlier value, and errors from the reader or the item
     * adapter propagate unchanged.
     */
    override fun fromJson(reader: JsonReader): Profile {
        // The reader throws if the next token does not begin an object.
        reader.beginObject()
        // Bit masks of the fields that were read; unset bits select the defaults
        var intermissionOne = 0xffffffff.toInt()
        // The second mask covers keys 32 to 37 in its low six bits. Its upper 26 bits are never
        // cleared, which is why the all-read check compares it with 0xffffffc0 rather than 0.
        var intermissionTwo = 0xffffffff.toInt()
        // A null here after the loop may mean the key was absent or that the item adapter returned
        // null for it. Only the masks tell these cases apart.
        var age: JsonProfileItem? = null
        var astrologicalSign: JsonProfileItem? = null
        var attraction: JsonProfileItem? = null
        var childrenWish: JsonProfileItem? = null
        var dream: JsonProfileItem? = null
        var ethnicity: JsonProfileItem? = null
        var eyes: JsonProfileItem? = null
        var foodHabit: JsonProfileItem? = null
        var hairColor: JsonProfileItem? = null
        var hairStyle: JsonProfileItem? = null
        var hasChildren: JsonProfileItem? = null
        var height: JsonProfileItem? = null
        var hobbies: JsonProfileItem? = null
        var imperfection: JsonProfileItem? = null
        var imperfections: JsonProfileItem? = null
        var income: JsonProfileItem? = null
        var job: JsonProfileItem? = null
        var language: JsonProfileItem? = null
        var leisure: JsonProfileItem? = null
        var liveWith: JsonProfileItem? = null
        var livingStyle: JsonProfileItem? = null
        var look: JsonProfileItem? = null
        var maritalStatus: JsonProfileItem? = null
        var marriage: JsonProfileItem? = null
        var movie: JsonProfileItem? = null
        var music: JsonProfileItem? = null
        var nationality: JsonProfileItem? = null
        var pet: JsonProfileItem? = null
        var relationType: JsonProfileItem? = null
        var religion: JsonProfileItem? = null
        var religionBehaviour: JsonProfileItem? = null
        var romantic: JsonProfileItem? = null
        var smoker: JsonProfileItem? = null
        var sports: JsonProfileItem? = null
        var studies: JsonProfileItem? = null
        var temper: JsonProfileItem? = null
        var weight: JsonProfileItem? = null
        var genderIdentity: JsonProfileItem? = null
        // For an empty object {} the loop never runs. Both masks stay all ones, and every property
        // is taken from its default through the reflective constructor.
        while (reader.hasNext()) {
            // selectName yields the matching index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unmatched name and its whole value, nested content included, must
                    // be consumed, or the next selectName would land on the value instead of a
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Any value present under the key clears its bit, even one the adapter turns
                    // into null. So a present key replaces the default, while a missing key keeps
                    // it.
                    age = itemAdapter.fromJson(reader)
                    // Each branch ANDs in a mask with exactly one zero bit, at the key's index.
                    // For age that is bit 0, so 0xffffffff becomes 0xfffffffe.
                    intermissionOne = intermissionOne and 0xfffffffe.toInt()
                }
                1 -> {
                    astrologicalSign = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xfffffffd.toInt()
                }
                2 -> {
                    attraction = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xfffffffb.toInt()
                }
                3 -> {
                    childrenWish = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xfffffff7.toInt()
                }
                4 -> {
                    dream = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xffffffef.toInt()
                }
                5 -> {
                    ethnicity = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xffffffdf.toInt()
                }
                6 -> {
                    eyes = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xffffffbf.toInt()
                }
                7 -> {
                    foodHabit = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xffffff7f.toInt()
                }
                8 -> {
                    hairColor = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xfffffeff.toInt()
                }
                9 -> {
                    hairStyle = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xfffffdff.toInt()
                }
                10 -> {
                    hasChildren = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xfffffbff.toInt()
                }
                11 -> {
                    height = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xfffff7ff.toInt()
                }
                12 -> {
                    hobbies = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xffffefff.toInt()
                }
                13 -> {
                    imperfection = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xffffdfff.toInt()
                }
                14 -> {
                    imperfections = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xffffbfff.toInt()
                }
                15 -> {
                    income = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xffff7fff.toInt()
                }
                16 -> {
                    job = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xfffeffff.toInt()
                }
                17 -> {
                    language = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xfffdffff.toInt()
                }
                18 -> {
                    leisure = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xfffbffff.toInt()
                }
                19 -> {
                    liveWith = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xfff7ffff.toInt()
                }
                20 -> {
                    livingStyle = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xffefffff.toInt()
                }
                21 -> {
                    look = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xffdfffff.toInt()
                }
                22 -> {
                    maritalStatus = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xffbfffff.toInt()
                }
                23 -> {
                    marriage = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xff7fffff.toInt()
                }
                24 -> {
                    movie = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xfeffffff.toInt()
                }
                25 -> {
                    music = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xfdffffff.toInt()
                }
                26 -> {
                    nationality = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xfbffffff.toInt()
                }
                27 -> {
                    pet = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xf7ffffff.toInt()
                }
                28 -> {
                    relationType = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xefffffff.toInt()
                }
                29 -> {
                    religion = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xdfffffff.toInt()
                }
                30 -> {
                    religionBehaviour = itemAdapter.fromJson(reader)
                    intermissionOne = intermissionOne and 0xbfffffff.toInt()
                }
                31 -> {
                    romantic = itemAdapter.fromJson(reader)
                    // 0x7fffffff already fits in an Int, so it needs no toInt conversion. Clearing
                    // this sign bit lets intermissionOne reach 0 once keys 0 to 31 have all been
                    // read.
                    intermissionOne = intermissionOne and 0x7fffffff
                }
                32 -> {
                    smoker = itemAdapter.fromJson(reader)
                    // From index 32 on, the bits restart at 0 in intermissionTwo: smoker is bit 0,
                    // sports bit 1, and so on up to gender_identity at bit 5.
                    intermissionTwo = intermissionTwo and 0xfffffffe.toInt()
                }
                33 -> {
                    sports = itemAdapter.fromJson(reader)
                    intermissionTwo = intermissionTwo and 0xfffffffd.toInt()
                }
                34 -> {
                    studies = itemAdapter.fromJson(reader)
                    intermissionTwo = intermissionTwo and 0xfffffffb.toInt()
                }
                35 -> {
                    temper = itemAdapter.fromJson(reader)
                    intermissionTwo = intermissionTwo and 0xfffffff7.toInt()
                }
                36 -> {
                    weight = itemAdapter.fromJson(reader)
                    intermissionTwo = intermissionTwo and 0xffffffef.toInt()
                }
                37 -> {
                    genderIdentity = itemAdapter.fromJson(reader)
                    intermissionTwo = intermissionTwo and 0xffffffdf.toInt()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader continues after this object.
        reader.endObject()
        // Both masks at their cleared values means all 38 keys were read, so the constructor is
        // called without reflection. Example: a payload missing only weight leaves bit 4 of
        // intermissionTwo set, giving 0xffffffd0, so this test fails and the reflective path runs.
        if (intermissionOne == 0 && intermissionTwo == 0xffffffc0.toInt()) {
            // Named arguments tie each local to its property, so this call does not depend on
            // parameter order the way the reflective call does.
            return Profile(
                age = age,
                astrologicalSign = astrologicalSign,
                attraction = attraction,
                childrenWish = childrenWish,
                dream = dream,
                ethnicity = ethnicity,
                eyes = eyes,
                foodHabit = foodHabit,
                hairColor = hairColor,
                hairStyle = hairStyle,
                hasChildren = hasChildren,
                height = height,
                hobbies = hobbies,
                imperfection = imperfection,
                imperfections = imperfections,
                income = income,
                job = job,
                language = language,
                leisure = leisure,
                liveWith = liveWith,
                livingStyle = livingStyle,
                look = look,
                maritalStatus = maritalStatus,
                marriage = marriage,
                movie = movie,
                music = music,
                nationality = nationality,
                pet = pet,
                relationType = relationType,
                religion = religion,
                religionBehaviour = religionBehaviour,
                romantic = romantic,
                smoker = smoker,
                sports = sports,
                studies = studies,
                temper = temper,
                weight = weight,
                genderIdentity = genderIdentity
            )
        } else {
            // Finds the constructor taking the 38 items, two ints and a marker, which is the form
            // Kotlin adds for a constructor with default arguments. getDeclaredConstructor throws
            // NoSuchMethodException if Profile's parameters no longer match these types.
            val constructorRef = this.constructorRef ?: Profile::class.java.getDeclaredConstructor(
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
                JsonProfileItem::class.java,
                JsonProfileItem::class.java,
                JsonProfileItem::class.java,
                JsonProfileItem::class.java,
                JsonProfileItem::class.java,
                JsonProfileItem::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments go by position and must follow Profile's parameter order. A mask bit that
            // is still set makes the constructor use that parameter's default instead of the
            // passed value, and the trailing null fills the marker slot. Example: with only age
            // and smoker read, both masks are 0xfffffffe, so every other parameter takes its
            // default. Exceptions from Profile's constructor arrive wrapped in
            // InvocationTargetException.
            val newInstance = (constructorRef.newInstance(
                age,
                astrologicalSign,
                attraction,
                childrenWish,
                dream,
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
                genderIdentity,
                Integer.valueOf(intermissionOne),
                Integer.valueOf(intermissionTwo),
                null
            ) as Profile)

            return newInstance
        }
    }

    /**
     * Writes all 38 keys in options order, whichever keys were present when the Profile was read.
     * A null value_ throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Profile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("age")
            // Null properties are still handed to itemAdapter under their key.
            itemAdapter.toJson(writer, (value_.age))
            writer.name("astrological_sign")
            itemAdapter.toJson(writer, (value_.astrologicalSign))
            writer.name("attraction")
            itemAdapter.toJson(writer, (value_.attraction))
            writer.name("children_wish")
            itemAdapter.toJson(writer, (value_.childrenWish))
            writer.name("dream")
            itemAdapter.toJson(writer, (value_.dream))
            writer.name("ethnicity")
            itemAdapter.toJson(writer, (value_.ethnicity))
            writer.name("eyes")
            itemAdapter.toJson(writer, (value_.eyes))
            writer.name("food_habit")
            itemAdapter.toJson(writer, (value_.foodHabit))
            writer.name("hair_color")
            itemAdapter.toJson(writer, (value_.hairColor))
            writer.name("hair_style")
            itemAdapter.toJson(writer, (value_.hairStyle))
            writer.name("has_children")
            itemAdapter.toJson(writer, (value_.hasChildren))
            writer.name("height")
            itemAdapter.toJson(writer, (value_.height))
            writer.name("hobbies")
            itemAdapter.toJson(writer, (value_.hobbies))
            writer.name("imperfection")
            itemAdapter.toJson(writer, (value_.imperfection))
            writer.name("imperfections")
            itemAdapter.toJson(writer, (value_.imperfections))
            writer.name("income")
            itemAdapter.toJson(writer, (value_.income))
            writer.name("job")
            itemAdapter.toJson(writer, (value_.job))
            writer.name("language")
            itemAdapter.toJson(writer, (value_.language))
            writer.name("leisure")
            itemAdapter.toJson(writer, (value_.leisure))
            writer.name("live_with")
            itemAdapter.toJson(writer, (value_.liveWith))
            writer.name("living_style")
            itemAdapter.toJson(writer, (value_.livingStyle))
            writer.name("look")
            itemAdapter.toJson(writer, (value_.look))
            writer.name("marital_status")
            itemAdapter.toJson(writer, (value_.maritalStatus))
            writer.name("marriage")
            itemAdapter.toJson(writer, (value_.marriage))
            writer.name("movie")
            itemAdapter.toJson(writer, (value_.movie))
            writer.name("music")
            itemAdapter.toJson(writer, (value_.music))
            writer.name("nationality")
            itemAdapter.toJson(writer, (value_.nationality))
            writer.name("pet")
            itemAdapter.toJson(writer, (value_.pet))
            writer.name("relation_type")
            itemAdapter.toJson(writer, (value_.relationType))
            writer.name("religion")
            itemAdapter.toJson(writer, (value_.religion))
            writer.name("religion_behaviour")
            itemAdapter.toJson(writer, (value_.religionBehaviour))
            writer.name("romantic")
            itemAdapter.toJson(writer, (value_.romantic))
            writer.name("smoker")
            itemAdapter.toJson(writer, (value_.smoker))
            writer.name("sports")
            itemAdapter.toJson(writer, (value_.sports))
            writer.name("studies")
            itemAdapter.toJson(writer, (value_.studies))
            writer.name("temper")
            itemAdapter.toJson(writer, (value_.temper))
            writer.name("weight")
            itemAdapter.toJson(writer, (value_.weight))
            writer.name("gender_identity")
            itemAdapter.toJson(writer, (value_.genderIdentity))
            // The keys written match options one for one, so output that keeps all 38 keys reads
            // back through the direct constructor path.
            writer.endObject()
            return
        }
    }

    /**
     * A fixed label naming the adapted type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Profile)"
    }
}
