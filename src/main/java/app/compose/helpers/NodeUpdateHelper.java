/*
 * Calls the three-argument block with the holder, the view and the category, then starts a group
 * on the view keyed by slotTable, so the block runs before that group opens.
 */
package app.compose.helpers;

import coroutines.ComposeLayoutNode;
import coroutines.ComposeNodeHolder;

import functions.Block3;

public final class NodeUpdateHelper {
    public static void updateNode(int category, Block3 function, ComposeNodeHolder composeNodeHolder, ComposeLayoutNode view, int slotTable) {
        function.call(composeNodeHolder, view, category);
        view.startGroup(slotTable);
    }
}
