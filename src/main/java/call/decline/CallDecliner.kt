/*
 * Declares declining an incoming call identified by its room ID.
 */
package call.decline

interface CallDecliner {
    fun decline(roomId: String)
}
