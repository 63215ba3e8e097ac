/*
 * Holds the two nullable consent answers, together with a source label.
 */
package app.privacy

data class CookiePolicyData(
    var source: String = "onetrust",
    var advertising: Boolean?,
    var analytics: Boolean?
)
