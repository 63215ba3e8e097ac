/*
 * Builds the display items for a member's profile, own profile, match criteria, interests, search
 * filters and similarities. Each public builder walks a fixed key list and drops "dream" unless
 * the remote feature flip is on. For each key it pairs the member's selected values with that
 * key's referential list (title and all allowed values) and hands both to
 * ReferentialItemTransformer. A key with no entry in the referential map yields no item, so output
 * follows the key list's order but may be shorter. Search differs: age, height and weight are
 * first offered to the transformer as a numeric range.
 */
package app.reflist

import profile.items.ProfileItemValue
import app.thematic.ProfileItem
import app.thematic.ProfileRangeItem
import app.resources.R2
import net.jalvivia.android.api.xl.models.apixl.members.Profile
import net.jalvivia.android.api.xl.models.apixl.members.Search
import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem
import net.jalvivia.android.api.xl.models.similarities.Similarity
import remoteconfig.RemoteConfigProvider

/**
 * remoteConfig is read only by filterDreamKeys, and the transformer builds every item returned.
 */
internal class ReferentialListHelperImpl(
    private val referentialItemTransformer: ReferentialItemTransformer,
    private val remoteConfig: RemoteConfigProvider
) : ReferentialItemBuilder {

    /**
     * The dream flag is read through filterDreamKeys on each call rather than held in this class.
     */
    override fun buildItemsForProfile(
        profile: Profile,
        referentialListsItem: Map<String, JsonProfileItem>
    ) =
        profileKeys.filterDreamKeys().mapNotNull {
            buildProfileItem(referentialItemTransformer, profile, referentialListsItem, it)
        }

    /**
     * Uses genderKeys, which hold the profileKeys minus the six match criteria keys, plus
     * gender_identity, so buildItemsForSelf and buildItemsForMatch together cover every profile
     * key.
     */
    override fun buildItemsForSelf(
        profile: Profile,
        referentialListsItem: Map<String, JsonProfileItem>
    ) =
        genderKeys.filterDreamKeys().mapNotNull {
            buildProfileItem(referentialItemTransformer, profile, referentialListsItem, it)
        }

    /**
     * Returns null when similarities is null, not an empty list. Entries whose fieldName is null,
     * or not in similarityKeys, are dropped, and so are entries with no matching referential list.
     */
    override fun buildItemsForSimilarities(
        similarities: List<Similarity>?,
        referentialListsItem: Map<String, JsonProfileItem>
    ) = similarities?.asSequence()
        ?.filter { it.field in similarityKeys.filterDreamKeys() }
        ?.mapNotNull { similarity ->
            similarity.field?.let { fieldName ->
                buildItem(
                    itemTransformer = referentialItemTransformer,
                    profileItem = ProfileItem(similarity.values.mapNotNull { value ->
                        value.id?.let { ProfileItemValue(it) }
                    }),
                    referentialListsItem = referentialListsItem,
                    fieldName = fieldName
                )
            }
        }?.toList()

    /**
     * For example, "age" sends R2.string.ans_age and search.getRangeByKey("age") to
     * createFromRange. If that returns null, or for a key such as "smoker" that has no numeric id,
     * the key is built as a text item from search.getItemByKey instead.
     */
    override fun buildItemsForSearch(
        search: Search,
        referentialListsItem: Map<String, JsonProfileItem>
    ) =
        searchKeys.filterDreamKeys().mapNotNull {
            val attributeId = numericAttributeIds[it]
            if (attributeId != null) {
                // The range path needs no referential list, and a missing entry only leaves the
                // title empty. The text fallback, by contrast, drops the key when its referential
                // list is absent.
                referentialItemTransformer.createFromRange(
                    referentialListsItem[it]?.title.orEmpty(),
                    attributeId,
                    ProfileRangeItem(search.getRangeByKey(it)),
                    it
                ) ?: buildSearchItem(
                    itemTransformer = referentialItemTransformer,
                    search = search,
                    referentialListsItem = referentialListsItem,
                    fieldName = it
                )
            }
            else {
                buildSearchItem(
                    itemTransformer = referentialItemTransformer,
                    search = search,
                    referentialListsItem = referentialListsItem,
                    fieldName = it
                )
            }
        }

    /**
     * Reads only the six matchCriteriaKeys from the profile's own values.
     */
    override fun buildItemsForMatch(
        profile: Profile,
        referentialListsItem: Map<String, JsonProfileItem>
    ) =
        matchCriteriaKeys.filterDreamKeys().mapNotNull {
            buildProfileItem(referentialItemTransformer, profile, referentialListsItem, it)
        }

    /**
     * Covers interest keys only, so with the flip off this yields at most five items.
     */
    override fun buildItemsForViewer(
        profile: Profile,
        referentialListsItem: Map<String, JsonProfileItem>
    ) =
        interestKeys.filterDreamKeys().mapNotNull {
            buildProfileItem(referentialItemTransformer, profile, referentialListsItem, it)
        }

    private companion object {
        /**
         * List order sets the order of the built items.
         */
        val profileKeys = listOf(
            "relation_type",
            "marital_status",
            "has_children",
            "children_wish",
            "marriage",
            "height",
            "astrological_sign",
            "smoker",
            "language",
            "hair_style",
            "hair_color",
            "eyes",
            "weight",
            "ethnicity",
            "nationality",
            "studies",
            "live_with",
            "job",
            "income",
            "religion",
            "religion_behaviour",
            "food_habit",
            "living_style",
            "pet",
            "temper",
            "romantic",
            "attraction",
            "imperfection",
            "hobbies",
            "dream",
            "sports",
            "leisure",
            "movie",
            "music"
        )

        /**
         * Same as profileKeys without relation_type, has_children, children_wish, height, smoker
         * and studies. It adds gender_identity and places dream before hobbies.
         */
        val genderKeys = listOf(
            "marital_status",
            "gender_identity",
            "marriage",
            "astrological_sign",
            "language",
            "hair_style",
            "hair_color",
            "eyes",
            "weight",
            "ethnicity",
            "nationality",
            "live_with",
            "job",
            "income",
            "religion",
            "religion_behaviour",
            "food_habit",
            "living_style",
            "pet",
            "temper",
            "romantic",
            "attraction",
            "imperfection",
            "dream",
            "hobbies",
            "sports",
            "leisure",
            "movie",
            "music"
        )

        /**
         * Exactly the keys that genderKeys leaves out of profileKeys.
         */
        val matchCriteriaKeys = listOf(
            "relation_type",
            "height",
            "smoker",
            "studies",
            "children_wish",
            "has_children"
        )

        /**
         * The same six interest keys that close profileKeys and genderKeys.
         */
        val interestKeys = listOf(
            "dream",
            "hobbies",
            "sports",
            "leisure",
            "movie",
            "music"
        )

        /**
         * A key listed here is treated as a numeric range in search and is passed with the string
         * that formats its range (min, max) to createFromRange.
         */
        val numericAttributeIds = mapOf(
            "age" to R2.string.ans_age,
            "height" to R2.string.ans_base,
            "weight" to R2.string.ans_base
        )

        /**
         * Unlike profileKeys, this list starts with age and omits relation_type, astrological_sign
         * and imperfection.
         */
        val searchKeys = listOf(
            "age",
            "marital_status",
            "has_children",
            "children_wish",
            "marriage",
            "height",
            "smoker",
            "language",
            "hair_style",
            "hair_color",
            "eyes",
            "weight",
            "ethnicity",
            "nationality",
            "studies",
            "live_with",
            "job",
            "income",
            "religion",
            "religion_behaviour",
            "food_habit",
            "living_style",
            "pet",
            "temper",
            "romantic",
            "attraction",
            "hobbies",
            "dream",
            "sports",
            "leisure",
            "movie",
            "music"
        )

        /**
         * Used only as a membership test in buildItemsForSimilarities. Result order therefore
         * follows the incoming similarities, not this list, and the second children_wish entry
         * changes nothing.
         */
        val similarityKeys = listOf(
            "has_children",
            "children_wish",
            "marital_status",
            "children_wish",
            "smoker",
            "ethnicity",
            "studies",
            "imperfection",
            "marriage",
            "relation_type",
            "eyes",
            "hair_style",
            "hair_color",
            "height",
            "weight",
            "romantic",
            "attraction",
            "temper",
            "food_habit",
            "living_style",
            "live_with",
            "nationality",
            "language",
            "pet",
            "job",
            "income",
            "religion",
            "religion_behaviour",
            "music",
            "movie",
            "dream",
            "hobbies",
            "leisure",
            "sports"
        )
    }

    // The "dream" key is only kept while the dream matching feature flip is on.
    private fun List<String>.filterDreamKeys() =
        if (remoteConfig.getNamespace("feature-flip").getBoolean("live_24_dream_matching_senior") == true) this
        else this.filter { it != "dream" }

    /**
     * Selected values come from the profile. A key absent from referentialListsItem gives null
     * here.
     */
    private fun buildProfileItem(
        itemTransformer: ReferentialItemTransformer,
        profile: Profile,
        referentialListsItem: Map<String, JsonProfileItem>,
        fieldName: String
    ) = buildItem(
        itemTransformer = itemTransformer,
        profileItem = ProfileItem(profile.getItemByKey(fieldName)),
        referentialListsItem = referentialListsItem,
        fieldName = fieldName
    )

    /**
     * Same as buildProfileItem, but reads the selected values from the search criteria instead of
     * a profile.
     */
    private fun buildSearchItem(
        itemTransformer: ReferentialItemTransformer,
        search: Search,
        referentialListsItem: Map<String, JsonProfileItem>,
        fieldName: String
    ) = buildItem(
        itemTransformer = itemTransformer,
        profileItem = ProfileItem(search.getItemByKey(fieldName)),
        referentialListsItem = referentialListsItem,
        fieldName = fieldName
    )

    /**
     * Returns null without calling the transformer when fieldName has no referential list. The
     * mapNotNull callers rely on this to skip the key.
     */
    private fun buildItem(
        itemTransformer: ReferentialItemTransformer,
        profileItem: ProfileItem,
        referentialListsItem: Map<String, JsonProfileItem>,
        fieldName: String
    ) = referentialListsItem[fieldName]?.let {
        // Passes the list title (empty when null), the selected values, every allowed value of the
        // list mapped to a ProfileItem, and the key itself.
        itemTransformer.createFromTexts(
            it.title.orEmpty(),
            profileItem,
            ReferentialListMapper.fromProfileItem(it),
            fieldName
        )
    }
}
