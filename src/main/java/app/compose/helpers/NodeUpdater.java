/*
 * Calls the three-argument block with the holder, the view and the category, then starts two
 * groups on the view in turn, keyed first by slotTable and then by the int named block.
 */
package app.compose.helpers;

import coroutines.ComposeLayoutNode;
import coroutines.ComposeNodeHolder;

import functions.Block3;

public final class NodeUpdater {
    public static void updateAndRecord(int category, Block3 function, ComposeNodeHolder composeNodeHolder, ComposeLayoutNode view, int slotTable, int block) {
        function.call(composeNodeHolder, view, category);
        view.startGroup(slotTable);
        view.startGroup(block);
    }
}
