package app.state.list

import coroutines.State
import coroutines.StateIterator

/**
 * A [State] that also exposes an associated [StateIterator].
 */
interface StateList<T> : State<T> {
    /**
     * Returns the [StateIterator] associated with this state.
     */
    fun stateIterator(): StateIterator<T>
}
