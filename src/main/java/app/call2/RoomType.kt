/*
 * Chooses which session class RoomSessionFactory builds.
 */
package app.call2

enum class RoomType {
    CALL,
    GROUP
}
