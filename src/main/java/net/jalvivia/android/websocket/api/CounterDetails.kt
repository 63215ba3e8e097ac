/*
 * Serializable holder for one integer counter value, wrapped by both counter classes.
 */
package net.jalvivia.android.websocket.api

import kotlinx.serialization.Serializable

@Serializable
data class CounterDetails(val counterValue: Int)
