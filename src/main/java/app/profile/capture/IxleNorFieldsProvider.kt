package app.profile.capture

import app.lists.StringListProvider

/**
 * Fields listed here are captured for the profile; the trailing comma allows easy additions.
 */
class IxleNorFieldsProvider : StringListProvider{
    override val values: List<String>
        get() = listOf(
            "relation_type",
            "country",
            "age",
            "profile_picture",
            "height",
            "has_children",
            "studies",
            "smoker",
        )
}
