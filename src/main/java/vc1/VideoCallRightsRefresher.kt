/*
 * Declares refreshing rights for one aboId or invalidating them all.
 */
package vc1

interface VideoCallRightsRefresher {

    fun refresh(aboId: String)

    fun invalidate()
}
