/*
 * Supplies a node's children to a ChildrenProvider caller. It casts the node to TreeLeaf and
 * passes it, with the stored ProfileChildren, to ProfileChildren.childrenOf.
 */
package app.profile.mapping;

import traversal.ConverterContracts;
import tree.TreeLeaf;

public class BoundIterableMapper implements ConverterContracts.ChildrenProvider {
    public final ProfileChildren mapper;

    public BoundIterableMapper(ProfileChildren mapper) {
        this.mapper = mapper;
    }

    @Override
    public Iterable toIterable(Object node) {
        return ProfileChildren.childrenOf(mapper, (TreeLeaf) node);
    }
}
