/*
 * Creates one room on first request and returns that same instance from every accessor afterwards.
 */
package renledor

import io.hce.rtcengine.HceCall

class VideoRoomHolder : VideoRoomSupplier {
    private val lazyRoom = lazy {
        RenleDorImpl(HceCall.getInstance())
    }

    fun getRoom(): VideoRoom = lazyRoom.value

    fun get(): VideoRoom = getRoom()

    override fun invoke(): VideoRoom = getRoom()
}
