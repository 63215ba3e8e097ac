/*
 * Names the two entry points, PROFILE and SEARCH, as a closed set of enum constants.
 */
package app.lorvilix

enum class EntryPoint {
    PROFILE,
    SEARCH
}
