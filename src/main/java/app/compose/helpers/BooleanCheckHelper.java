/*
 * Null-checks the checkable with the message, then starts a group on the view keyed by slotTable,
 * and returns whether ComposeRuntime reports tracing.
 */
package app.compose.helpers;

import coroutines.ComposeLayoutNode;
import coroutines.ComposeRuntime;

import validation.Checks;

import nullcheck.NullChecks;

public final class BooleanCheckHelper {
    public static boolean checkBoolean(Checks.Checkable checkable, String msg, ComposeLayoutNode view, int slotTable) {
        NullChecks.checkNotNull(checkable, msg);
        view.startGroup(slotTable);
        return ComposeRuntime.isTracing();
    }
}
