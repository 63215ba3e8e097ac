/*
 * Identifies a sender by an integer id; unlike its neighbours, this type is public.
 */
package net.jalvivia.android.websocket.api

import kotlinx.serialization.Serializable

@Serializable
data class Sender(val id: Int)
