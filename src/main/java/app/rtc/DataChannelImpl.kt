package app.rtc

import org.webrtc.DataChannel
import rtc.DataChannel2

/**
 * Implementation of the [DataChannel2] contract that wraps the native [DataChannel].
 * This class acts as an adapter, translating between the abstract interface and the concrete
 * WebRTC implementation, including the observer and enum mappers.
 */
class DataChannelImpl(val delegate: DataChannel) : DataChannel2 {

    /**
     * The buffer is converted to the native type on every send, and the native result is returned
     * unchanged.
     */
    override fun send(buffer: DataChannel2.Buffer2): Boolean {
        return delegate.send(buffer.toDataChannelBuffer())
    }

    override fun close() = delegate.close()

    /**
     * Registers an observer to listen for channel events. This method creates the necessary
     * adapter to bridge the abstract observer with the native WebRTC observer interface.
     */
    override fun registerObserver(observer: DataChannel2.Observer) {
        // Each call wraps the observer in a new adapter, so registering the same observer twice
        // creates two distinct native observers.
        delegate.registerObserver(ObserverAdapter(observer))
    }

    override fun getLabel(): String = delegate.label()

    override fun getState(): DataChannel2.State {
        // The native state is mapped on each call and never cached.
        return delegate.state().toAbstractDataChannelState()
    }

    // Detaches the observer currently registered on the native channel.
    override fun unregisterObserver() {
        delegate.unregisterObserver()
    }

    /**
     * An adapter that wraps our abstract [DataChannel2.Observer] and presents it as a
     * native [DataChannel.Observer] to the WebRTC SDK.
     */
    class ObserverAdapter(val delegate: DataChannel2.Observer) : DataChannel.Observer {
        override fun onBufferedAmountChange(previousAmount: Long) {
            delegate.onBufferedAmountChange(previousAmount)
        }

        override fun onStateChange() {
            delegate.onStateChange()
        }

        override fun onMessage(buffer: DataChannel.Buffer) {
            delegate.onMessage(buffer.toAbstractBuffer())
        }
    }
}
