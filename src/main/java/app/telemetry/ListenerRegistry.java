/*
 * Stores listeners as weak references, so registering one does not keep it alive. It also creates
 * one DispatchState and hands it to the EventDispatcher it builds.
 */
package app.telemetry;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ListenerRegistry {

    @NonNull
    public final ArrayList listeners = new ArrayList();
    @NonNull
    public final EventDispatch.DispatchState listenerState;
    @NonNull
    public final EventDispatcher dispatcher;

    public final void addListener(@NonNull EventListener listener) {
        // Each call wraps the listener in a new WeakReference, so adding the same listener twice
        // stores two entries.
        listeners.add(new WeakReference(listener));
    }

    public ListenerRegistry() {
        listenerState = new EventDispatch.DispatchState();
        dispatcher = new EventDispatcher(listenerState);
    }
}
