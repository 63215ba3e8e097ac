/*
 * Null-checks the subject with the message, starts a group on the view keyed by slotTable, and
 * returns whether ComposeRuntime reports tracing.
 */
package app.compose.helpers;

import coroutines.ComposeLayoutNode;
import coroutines.ComposeRuntime;

import subjects.Subject;

import nullcheck.NullChecks;

public final class StringCheckHelper {
    public static boolean checkAndRecord(Subject subject, String msg, ComposeLayoutNode view, int slotTable) {
        NullChecks.checkNotNull(subject, msg);
        view.startGroup(slotTable);
        return ComposeRuntime.isTracing();
    }
}
