/*
 * Supplies a TreeBranch's children to graph code via TreeChildren.branchChildren, passing the
 * recursive flag fixed at construction; other parent types fail the cast.
 */
package app.graph.children;

import tree.TreeBranch;

import graph.ConverterContracts;

/**
 * Branch children
 */
public class BranchChildren implements ConverterContracts.ChildrenProvider {

    public final boolean recursive;

    public BranchChildren(boolean recursive) {
        this.recursive = recursive;
    }

    @Override
    public Iterable children(Object parent) {
        return TreeChildren.branchChildren(this.recursive, (TreeBranch) parent);
    }
}
