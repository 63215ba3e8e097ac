package work.alarm;

import annotation.RestrictTo;

/**
 * Empty marker interface; it declares no members.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface SchedulerMarker {
}
