/*
 * Outcomes of the likes access check: allowed, unavailable or limited.
 */
package app.invitations

@Suppress("EXPERIMENTAL_API_USAGE")
sealed class LikesState {
    object Allowed : LikesState()
    object Unavailable : LikesState()
    object Limited : LikesState()
}
