package app.sdk;

import androidx.annotation.RestrictTo;

/**
 * Marker interface restricted to use within its library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker {
}
