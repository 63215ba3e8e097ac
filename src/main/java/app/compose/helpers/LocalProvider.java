/*
 * Starts a group on the node with the key, then returns what the node's consume gives for
 * s0_2.i().
 */
package app.compose.helpers;

import androidx.compose.ui.platform.s0_2;

import coroutines.ComposeLayoutNode;

public final class LocalProvider {
    public static Object readLocal(ComposeLayoutNode node, int key) {
        node.startGroup(key);
        return node.consume(s0_2.i());
    }
}
