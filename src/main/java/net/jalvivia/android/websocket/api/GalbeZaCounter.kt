/*
 * Carries CounterDetails as a WebSocketEvent; its serial name is the type discriminator when it is
 * encoded polymorphically.
 */
package net.jalvivia.android.websocket.api

import events.WebSocketEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("galbeZaCounter")
internal data class GalbeZaCounter(
    override val details: CounterDetails,
) : WebSocketEvent<CounterDetails>
