/*
 * Empty marker interface that RestrictTo limits to its own library group.
 */
package app.libraries;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface LibraryGroupMarker {
}
