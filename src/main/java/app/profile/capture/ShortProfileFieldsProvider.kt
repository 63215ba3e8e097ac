package app.profile.capture

import profile.criteria.ShortProfileCriteriaProvider

/**
 * A subset of the capture fields; every entry also appears in IxleNorFieldsProvider.
 */
class ShortProfileFieldsProvider : ShortProfileCriteriaProvider {
    override fun fields(): List<String> = listOf(
        "height",
        "studies",
        "smoker",
        "has_children",
        "relation_type",
    )
}
