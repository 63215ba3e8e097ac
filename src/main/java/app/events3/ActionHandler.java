/*
 * Abstract base for event handlers: each one gets a fixed kind id and sort order when it is built,
 * and subclasses define handle for a LogContext.
 */
package app.events3;

import androidx.annotation.NonNull;

import app.context.LogContext;

public abstract class ActionHandler {
    public final int kindId;
    public final int sortOrder;

    public ActionHandler(int kindId, int sortOrder) {
        this.kindId = kindId;
        this.sortOrder = sortOrder;
    }

    public abstract void handle(@NonNull LogContext event);
}
