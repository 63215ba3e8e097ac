/*
 * Base for a data channel: subclasses implement sending raw bytes or Message objects and
 * registering a DataChannelListener. Each Message gets a random UUID id when built, while its
 * receive time and SenderInfo can only be set inside the module. Setting localUserSessionId logs a
 * deprecated-API event before storing the value.
 */
package io.hce.rtcengine

import analytics2.EventReporter2
import java.util.UUID
import logging.Logger

abstract class HceDataStream() {
    companion object {
        /**
         * The default namespace is "io.hce.default" when sending a message.
         */
        const val defaultFilterName = "io.hce.default"
        const val userCustomPrefix = "io.hce.custom."
    }

    @Deprecated(
        message = "Use the newer API sendMessage(message: Message) instead.",
        replaceWith = ReplaceWith("sendMessage(message: Message)"),
        level = DeprecationLevel.WARNING
    )
    @Throws(Exception::class)
    abstract fun send(data: ByteArray)

    @Throws(Exception::class)
    abstract fun sendMessage(message: Message)

    abstract fun setDataChannelListener(listener: DataChannelListener)
    var listener: DataChannelListener? = null
    @set:Deprecated("")
    var localUserSessionId: String? = null
        set(value) {
            // The event is logged on every assignment, null included, before the new value is
            // stored.
            Logger.event(
                EventReporter2.buildDeprecatedApiParams(
                    "HceDataStream.setLocalUserSessionId(String)"
                )
            )
            field = value
        }

    /**
     * Omitting filterName uses defaultFilterName; JvmOverloads gives Java callers the shorter
     * constructor forms too.
     */
    class Message @JvmOverloads constructor(
        val content: String,
        val filterName: String = defaultFilterName,
        /**
         * Session id of the intended receiver, or null.
         */
        val receiverSessionId: String? = null,
        /**
         * Optional metadata attached to the message, or null.
         */
        val metaData: String? = null,
    ) {
        /**
         * Starts empty, but init always replaces it with a fresh UUID string, so two messages with
         * identical content still get distinct ids.
         */
        var id: String = ""
            internal set
        var receivedTimestamp: Long? = null
            internal set
        var senderInfo: SenderInfo? = null
            internal set

        init {
            id = UUID.randomUUID().toString()
        }
    }

    data class SenderInfo(
        val userId: String,
        val sessionId: String,
    )
}
