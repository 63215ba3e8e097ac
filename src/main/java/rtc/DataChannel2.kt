/*
 * Describes a data channel to which callers register one observer, send buffers and read state and
 * label. Init carries an optional id that defaults to null, and Buffer2 pairs a ByteBuffer with a
 * flag that marks it as binary or not.
 */
package rtc

import java.nio.ByteBuffer

interface DataChannel2 {
    fun close()
    fun getState(): State
    fun getLabel(): String
    fun unregisterObserver()
    fun registerObserver(observer: Observer)
    fun send(buffer: Buffer2): Boolean

    data class Init(val id: Int? = null)

    enum class State {
        CONNECTING,
        OPEN,
        CLOSING,
        CLOSED
    }

    interface Observer {
        fun onMessage(buffer: Buffer2)
        fun onBufferedAmountChange(previousAmount: Long)
        fun onStateChange()
    }

    data class Buffer2(
        val data: ByteBuffer,
        val binary: Boolean
    )
}
