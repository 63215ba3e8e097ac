/*
 * Supplies a fixed ordered list of eight profile field names; each getValues call builds a new
 * list.
 */
package app.profile.capture

import app.lists.StringListProvider

class IxleNorFieldsProvider : StringListProvider{
    override fun getValues(): List<String> = listOf(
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
