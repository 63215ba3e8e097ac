/*
 * Declares an empty, library-group-restricted interface with no members.
 */
package work.alarm;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SchedulerMarker {
}
