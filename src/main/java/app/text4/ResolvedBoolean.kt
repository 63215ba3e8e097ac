/*
 * Wraps a Boolean as a Compose State whose value never changes.
 */
package app.text4

import androidx.compose.runtime.State

class ResolvedBoolean(
    override val value: Boolean,
) : State<Boolean>
