package io.hce.rtcengine

/**
 * Listener for receiving data from a remote DataStream ([HceDataStream]).
 */
interface DataChannelListener {

    /**
     * Reported through onStateChanged as the channel opens or closes.
     */
    enum class DataChannelState {
        OPEN,
        CLOSED
    }

    /**
     * Called when data is received from any remote [HceDataStream].
     */
    @Deprecated(
        message = "Use the newer API onMessage(message: Message) instead.",
        replaceWith = ReplaceWith("onMessage(message: Message)"),
        level = DeprecationLevel.WARNING
    )
    /**
     * Receives the same payload as onMessage, but without the sender and timestamp metadata.
     */
    fun onData(data: ByteArray)

    /**
     * Called when a message is received from any remote [HceDataStream].
     * It is same output as [onData] callback, but it provides the message metadata, such as sender information and timestamp.
     */
    fun onMessage(message: HceDataStream.Message)

    /**
     * Called when the data channel state changes.
     * It is used to notify the application when the data channel is opened or closed.
     */
    fun onStateChanged(state: DataChannelState)
}
