package app.reflist

import net.jalvivia.android.api.xl.models.apixl.members.Profile
import net.jalvivia.android.api.xl.models.apixl.members.Search
import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem
import net.jalvivia.android.api.xl.models.similarities.Similarity

/**
 * Builds lists of ReferentialItems from API models and their labels
 */
interface ReferentialItemBuilder {

    /**
     * Creates a list of ReferentialItems with values found in [profile]
     * and labels found in [items]
     */
    fun buildItemsForProfile(profile: Profile, items: Map<String, JsonProfileItem>): List<ReferentialItem>

    /**
     * Same inputs as buildItemsForProfile, but the items are built for the user's own profile.
     */
    fun buildItemsForSelf(profile: Profile, items: Map<String, JsonProfileItem>): List<ReferentialItem>

    /**
     * Creates a list of ReferentialItems with values found in [similarities]
     * and labels found in [items]
     */
    fun buildItemsForSimilarities(similarities: List<Similarity>?, items: Map<String, JsonProfileItem>): List<ReferentialItem>?

    /**
     * builds list of ReferentialItem for provided search [s]
     */
    fun buildItemsForSearch(s: Search, items: Map<String, JsonProfileItem>): List<ReferentialItem>

    /**
     * builds list of ReferentialItem for provided match [m]
     */
    fun buildItemsForMatch(m: Profile, items: Map<String, JsonProfileItem>): List<ReferentialItem>

    /**
     * builds list of ReferentialItem for provided viewer [v]
     */
    fun buildItemsForViewer(v: Profile, items: Map<String, JsonProfileItem>): List<ReferentialItem>

}
