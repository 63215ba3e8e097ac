/*
 * Supplies a TreeNode's children via TreeChildren.nodeChildren; it keeps no state, so one shared
 * instance can be reused.
 */
package app.graph.children;

import tree.TreeNode;

import graph.ConverterContracts;

/**
 * Tree node children
 */
public class NodeChildren implements ConverterContracts.ChildrenProvider {

    public static final NodeChildren instance = new NodeChildren();

    @Override
    public Iterable children(Object parent) {
        return TreeChildren.nodeChildren((TreeNode) parent);
    }
}
