/*
 * Two-way message channel: bytes go out through send, and a listener receives incoming bytes and
 * channel state changes.
 */
package datastream

interface DataStream {

    interface Listener {
        fun onStateChanged(channelState: RtcDataStream.ChannelState)

        fun onData(data: ByteArray)
    }

    fun send(data: ByteArray, isBinary: Boolean)
}
