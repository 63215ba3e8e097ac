/*
 * Holds the current NativeViewLight tree root. ViewTreeDiffer.diff compares two trees recursively,
 * matching nodes by id, and appends timestamped added, removed and changed events to the caller's
 * list. Within one node, a change event comes first, then additions of new children in new order,
 * then each old child in old order is either removed or diffed in turn.
 */
package app.telemetry;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tree.NativeViewLight;

public final class ViewTreeHolder {

    /**
     * Null until a tree is assigned.
     */
    @Nullable public NativeViewLight root;

    public static final class ViewTreeDiffer {

        public static void diff(NativeViewLight oldRoot, NativeViewLight newRoot, long timestamp, ArrayList events) {

            // A different node in this place: report the old one removed and the new one added
            if (oldRoot.id != newRoot.id) {
                // A root id mismatch ends the comparison here; the added event carries the whole
                // new subtree and no children are visited.
                events.add(new NodeRemovedEvent(timestamp, oldRoot.id));
                events.add(new NodeAddedEvent(timestamp, newRoot.parentId, newRoot.index, newRoot));
                return;
            }
            // Children are still compared below whether or not the node itself changed.
            if (NativeViewLight.CHANGE_DETECTOR.hasChanged(oldRoot, newRoot)) {
                events.add(new NodeChangedEvent(timestamp, newRoot.id, newRoot));
            }

            List<NativeViewLight> newChildren = newRoot.children;
            List<NativeViewLight> oldChildren = oldRoot.children;

            // Example: old child ids [1,2] and new [2,3] produce Added(3), then Removed(1), then
            // whatever diffing child 2 yields.
            for (NativeViewLight child : newChildren) {

                boolean addNewChild = true;
                Iterator<NativeViewLight> iterator = oldChildren.iterator();
                do {
                    if (!iterator.hasNext()) break;
                    NativeViewLight oldChild = iterator.next();
                    if (oldChild.id == child.id) {
                        addNewChild = false;
                        break;
                    }
                } while (true);

                if (addNewChild) {
                    // The added event carries the new child's whole subtree, so its descendants
                    // are not walked separately.
                    events.add(new NodeAddedEvent(timestamp, child.parentId, child.index, child));
                }
            }


            for (NativeViewLight oldChild : oldChildren) {

                boolean removeOldChild = true;
                Iterator<NativeViewLight> iterator = newChildren.iterator();
                do {
                    if (!iterator.hasNext()) break;
                    NativeViewLight newChild = iterator.next();
                    if (oldChild.id == newChild.id) {
                        removeOldChild = false;
                        // With duplicate ids, only the first matching new child is diffed.
                        diff(oldChild, newChild, timestamp, events);
                        break;
                    }
                } while (true);

                if (removeOldChild) {
                    events.add(new NodeRemovedEvent(timestamp, oldChild.id));
                }
            }
        }
    }
}
