/*
 * Empties the screen collection held by a shared ScreenState, then reports the pending screen's
 * name, screen and flag state to its listener when both the pending entry and its listener exist.
 */
package app.telemetry;

import android.util.SparseArray;

public final class ClearAndNotifyTask extends TaskRegistry.SparseTask
{
    public final ScreenState screenState;

    public ClearAndNotifyTask(final SparseArray<TaskItem> observers, final ScreenState subject)
    {
        super(observers);
        this.screenState = subject;
    }

    @Override
    public final void clearAndNotify()
    {
        // Clearing comes first; the pending field is separate from the collection, so it is still
        // read afterward.
        this.screenState.screens.clear();

        // notify pending screen, if any
        if (this.screenState.pending != null)
        {
            // The listener must be a ScreenDispatcher, since it is cast without a check.
            if (this.screenState.pending.listener != null)
            {
                ((ScreenDispatcher) this.screenState.pending.listener).notifyScreen(this.screenState.pending.screen,
                    this.screenState.pending.name, this.screenState.pending.flag.isSet());
            }
        }
    }
}
