/*
 * Keeps one Broker per name in a shared map and forwards connect, subscribe, publish, unsubscribe
 * and teardown calls to it by name. Every access locks on the registry object, so broker calls run
 * while that lock is held. Calls that name an unknown broker do nothing, so connect must come
 * first for the other calls to take effect.
 */
package app.broker

import io.hce.rtcengine.net.data.ResEndpointConfigs
import java.util.function.Function

/**
 * Global registry of named [Broker] instances keyed by logical broker name (e.g. CALL_STOMP_BROKER).
 * Provides connect/disconnect and publish/subscribe by broker name and channel.
 */
object BrokerRegistry {

    /** STOMP broker for calls. */
    const val CALL_STOMP_BROKER = "call_stomp_broker"
    /** WebSocket broker for group SFU. */
    const val GROUP_WEBSOCKET_BROKER = "group_webSocket_broker"
    /** STOMP broker for group SFU. */
    const val GROUP_STOMP_BROKER = "group_stomp_broker"

    /**
     * Filled only by connect and emptied by remove or closeAll; each name maps to at most one
     * broker.
     */
    private val brokers: HashMap<String, Broker> = HashMap<String, Broker>()

    fun closeAll() {
        synchronized(this) {
            brokers.values.forEach {
                it.close()
            }
            // Cleared after every broker is closed, so a later connect with the same name builds a
            // new broker.
            brokers.clear()
        }
    }

    fun remove(name: String) {
        synchronized(this) {
            brokers[name]?.close()
            brokers.remove(name)
        }
    }

    fun unsubscribe(name: String, channel: String) {
        synchronized(this) {
            brokers[name]?.unsubscribe(channel)
        }
    }

    fun publish(name: String, channel: String, message: String) {
        synchronized(this) {
            brokers[name]?.publish(channel, message)
        }
    }

    fun subscribe(
        name: String,
        channel: String,
        senderId: String,
        listener: SocketListener
    ) {
        synchronized(this) {
            brokers[name]?.subscribe(channel,senderId, listener)
        }
    }

    fun connect(
        name: String,
        type: BrokerType,
        info: BrokerInfo,
        listener: BrokerListener,
        getEndpointConfigs: Function<String, ResEndpointConfigs>,
        isAutoReconnect: Boolean = false
    ) {
        synchronized(this) {
            // An existing name keeps its broker, and the new type, info, listener and
            // auto-reconnect flag are ignored until remove or closeAll drops it.
            if (brokers.contains(name)) return

            val broker = BrokerFactory.createBroker(type, info, listener, getEndpointConfigs)
            broker.isAutoReconnect = isAutoReconnect
            broker.connect()

            // Stored only after connect() returns, so if creation or connect throws, the name
            // stays free.
            brokers[name] = broker
        }
    }

    // *** AUTO RECONNECT ***

    fun setAutoReconnect(name: String, aur: Boolean) {
        synchronized(this) {
            brokers[name]?.let { it.isAutoReconnect = aur  }
        }
    }

    /** @return true/false if known broker instance, else null */
    fun getAutoReconnect(name: String): Boolean? {
        return synchronized(this) {
            brokers[name]?.isAutoReconnect
        }
    }

    // *** CONNECTION STATE ***

    fun isConnected(name: String): Boolean {
        return synchronized(this) {
            brokers[name]?.state == ConnectionState.CONNECTED
        }
    }

}
