/*
 * A lifecycle that passes its start and stop notices to a fixed array of listeners, handing itself
 * to each, and that fires its trigger when performed as an action.
 */
package app.telemetry;

import androidx.annotation.NonNull;

public final class ListenerGroup extends BaseLifecycle implements Action {

    @NonNull
    public final LifecycleListener[] listeners;

    public ListenerGroup(int i, @NonNull LifecycleListener... listeners) {
        super(i);
        this.listeners = listeners;
    }

    @Override
    public final void perform() {
        trigger();
    }

    @Override
    public final void notifyStart() {
        // Listeners are attached in array order, and a listener that throws keeps the rest from
        // being notified.
        for (LifecycleListener lifecycleListener : this.listeners) {
            lifecycleListener.onAttach(this);
        }
    }

    @Override
    public final void notifyStop() {
        for (LifecycleListener lifecycleListener : this.listeners) {
            lifecycleListener.onDetach(this);
        }
    }
}
