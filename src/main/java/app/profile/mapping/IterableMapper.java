/*
 * A shared ChildrenProvider with no fields. It casts each node to TreeBranch and returns
 * ProfileChildren.MainDispatcher's result; any other node type throws ClassCastException.
 */
package app.profile.mapping;

import traversal.ConverterContracts;
import tree.TreeBranch;

public class IterableMapper implements ConverterContracts.ChildrenProvider {

    public static final IterableMapper instance = new IterableMapper();

    @Override
    public Iterable toIterable(Object node) {
        return ProfileChildren.MainDispatcher((TreeBranch) node);
    }
}
