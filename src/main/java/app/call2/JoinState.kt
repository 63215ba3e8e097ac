/*
 * Phases a session's join can be in, including rejoining.
 */
package app.call2

enum class JoinState {
    JOINING, JOINED, LEAVE, REJOINING
}
