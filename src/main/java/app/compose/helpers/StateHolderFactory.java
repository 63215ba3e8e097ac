/*
 * Creates a StateHolder over the given TaskScope, stores it as the node's remembered value, and
 * returns that same instance to the caller.
 */
package app.compose.helpers;

import concurrency.TaskScope;

import coroutines.ComposeLayoutNode;
import coroutines.StateHolder;

public final class StateHolderFactory {
    public static StateHolder createHolder(TaskScope coroutineScope, ComposeLayoutNode node) {
        StateHolder stateHolder = new StateHolder(coroutineScope);
        node.updateRememberedValue(stateHolder);
        return stateHolder;
    }
}
