package app.libraries;

import l0.Scope;

/**
 * Marks the interface with library-group scope.
 */
@Scope(Scope.Kind.LIBRARY_GROUP)
public interface LibraryGroupMarker {
}
