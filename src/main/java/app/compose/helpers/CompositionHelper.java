/*
 * Passes the node, the r2_2 value and the block to ComposeNodeUtils.set, then ends that node and
 * null-checks the view with the message. It returns a new ComposeNodeHolder that wraps the anchor,
 * which need not be the node that was just ended.
 */
package app.compose.helpers;

import androidx.compose.ui.platform.r2_2;

import coroutines.ComposeLayoutNode;
import coroutines.ComposeNodeHolder;
import coroutines.ComposeNodeUtils;

import functions.Block2;

import nullcheck.NullChecks;

public final class CompositionHelper {
    public static ComposeNodeHolder createSession(ComposeLayoutNode node, r2_2 slotTable, Block2 block, ComposeLayoutNode view, String msg, ComposeLayoutNode anchor) {
        ComposeNodeUtils.set(node, slotTable, block);
        node.endNode();
        NullChecks.checkNotNull(view, msg);
        return new ComposeNodeHolder<>(anchor);
    }
}
