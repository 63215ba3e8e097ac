/*
 * Calls the two-argument block with the node and the slot key, then returns whether ComposeRuntime
 * reports tracing.
 */
package app.compose.helpers;

import coroutines.ComposeLayoutNode;
import coroutines.ComposeRuntime;

import functions.Block2;

public final class ComposeBooleanHelper {
    public static boolean applyAndCheck(int slotTable, Block2 function, ComposeLayoutNode node) {
        function.call(node, slotTable);
        return ComposeRuntime.isTracing();
    }
}
