/*
 * Empty marker interface; @RestrictTo limits its use to the same library.
 */
package module.marker;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryModule {
}
