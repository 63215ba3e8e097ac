/*
 * Models a contact filter as an on/off status plus a map from string keys to booleans; both have
 * defaults, so a JSON object missing either field still builds one.
 */
package net.jalvivia.android.api.xl.models.apixl.contactfilters

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonContactFilter(
    var status: Boolean = false,
    var filters: Map<String, Boolean> = emptyMap()
) {

    /**
     * The data class accepts any string key in filters, not only these constants.
     */
    companion object {
        const val relationType = "relation_type"
        const val age = "age"
        const val country = "country"
        const val profilePicture = "profile_picture"
        const val height = "height"
        const val hasChildren = "has_children"
        const val childrenWish = "children_wish"
        const val smoker = "smoker"
        const val studies = "studies"
        const val onlyLikedMember = "only_liked_member"
    }
}
