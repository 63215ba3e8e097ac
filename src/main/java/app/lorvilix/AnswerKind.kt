/*
 * Declares a closed set of three answer kinds, ESSAY, THEMATIC_ANNOUNCE and SPOTIFY, in this
 * order.
 */
package app.lorvilix

enum class AnswerKind {
    ESSAY,
    THEMATIC_ANNOUNCE,
    SPOTIFY
}
