/*
 * Starts two groups on the node, keyed slotA and then slotB, then returns the node's remembered
 * value.
 */
package app.compose.helpers;

import coroutines.ComposeLayoutNode;

public final class StateReader {
    public static Object readTwice(ComposeLayoutNode node, int slotA, int slotB) {
        node.startGroup(slotA);
        node.startGroup(slotB);
        return node.rememberedValue();
    }
}
