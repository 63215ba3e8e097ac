/*
 * Entry point that opens the video call menu for an id.
 */
package videocall.menu

interface VideoCallEntry{
    fun open(aboId: String)
}
