/*
 * Contract exposing two read-only name lists, a left one and a right one.
 */
package profile.criteria

interface PairedNames {
    val leftNames: List<String>

    val rightNames: List<String>
}
