/*
 * Contract exposing a single read-only list of name strings.
 */
package profile.criteria

interface NameListSource {
    val names: List<String>
}
